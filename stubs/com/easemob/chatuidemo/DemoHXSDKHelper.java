package com.easemob.chatuidemo;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;

import java.util.Map;

/** Stand-in for the chat demo's SDK helper (part of the outside chat SDK, not rebuilt): it keeps the contact list in memory. */
public class DemoHXSDKHelper extends HXSDKHelper {

    private Map<String, User> contactList;

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }
}
