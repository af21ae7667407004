/*
 * runOffersTask posts this runnable, which initializes the offers SDK and then shows its offers
 * for the stored account.
 */
package com.ak.h5_app;

class OffersRunnable implements Runnable{
	final MainActivity activity;

    OffersRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
		public void run() {
			activity.initAppConnect();
            activity.showAppConnectOffers();
			
		}
    	
    }
