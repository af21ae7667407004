/*
 * Reply shape with a single int _nouse, which is 0 when the key is absent.
 */
package com.telberen.client.api.civil.message;

public class DeleteAlarmMessage$ResponseData {
        public int _nouse;
    }
