package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the chat demo's contact store (part of the outside chat SDK, not rebuilt): it keeps the contacts in memory, by user name. */
public class UserDao {

    private static final Map<String, User> contacts = new LinkedHashMap<String, User>();

    public UserDao(Context context) {
    }

    public void saveContactList(List<User> users) {
        synchronized (contacts) {
            for (User user : users) {
                contacts.put(user.getUsername(), user);
            }
        }
    }
}
