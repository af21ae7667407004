package com.mm.uc;

import android.view.View;
import android.widget.TextView;

/**
 * Supplies sizes, images and backgrounds for cell windows and their toolbars. CellWindowRecord
 * requests toolbar image index 2 by toolbar caption.
 */
public interface IResource {

	public int getImageBtnGap();

	public int getImageBtnPaddingRight();

	public int getTextPaddingLeft();

	public int getToolbarImageID(int iIndex, String strBtnName,
			boolean bIsPC_Win);

	public boolean getToolbarPosFlag();

	public int getWindowMoveFlag();

	public int getToolbarHeight();

	public void setPlayWinBackground(View vDrawSubject);

	public void setToolbarProperty(TextView txtToolbar);

	public void setControlImage(IResource$ResourceType iResType, View view);

	public int getResourceID(IResource$ResourceType iResType);

	public void setToolbarNormalBackground(View toolbarBar);

	public void setToolbarFocusBackground(View toolbarBar);

	public void setSurfaceNormalBackground(View view);

	public void setSurfaceFocusBackground(View view);

	public boolean isToolbarTextMarquee();

}
