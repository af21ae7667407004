/*
 * Takes the replies to the alarm-plan query started by CamPlanLoginHandler and writes the plan
 * back to the device. A what==1 message records the device id that the replies refer to. A what==0
 * message carries the channel list: the first channel's rules are copied into a set request, each
 * rule's enable flag is taken from the activity's planEnable, and the request is sent with a
 * NoopHandler for the reply.
 */
package com.ak.h5_app;

import android.os.Handler;
import android.os.Message;

import app.device.ApiManager;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.telberen.client.api.civil.device.SetAlarmPlanConfig;

import java.util.ArrayList;
import java.util.List;

class AlarmPlanHandler extends Handler {
    final CamPlanLoginHandler owner;

    AlarmPlanHandler(CamPlanLoginHandler owner) {
        this.owner=owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Stores the target for the set request below, which uses whatever id was stored last.
            owner.bridge.activity.planReplyDeviceId = (String) msg.obj;
        }
        //type 0 success
        if (msg.what == 0) {
            List<SetAlarmPlanConfig.RequestData.ChannelsElement> channelsElementList = new ArrayList<>();
            List<GetAlarmPlanConfig.ResponseData.ChannelsElement> channelsList = (List<GetAlarmPlanConfig.ResponseData.ChannelsElement>) msg.obj;
            // Assumes the reply holds at least one channel. Only the first channel's rules are
            // kept, and they are also saved on the activity.
            owner.bridge.activity.alarmRules = channelsList.get(0).rules;
            channelsElementList.clear();
            SetAlarmPlanConfig.RequestData.ChannelsElement channelsElement = new SetAlarmPlanConfig.RequestData.ChannelsElement();
            channelsElement.channelId = String.valueOf(0);
            for (GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement item : owner.bridge.activity.alarmRules) {
                SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement tmpRuleElem = new SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement();
                tmpRuleElem.beginTime = item.beginTime;
                tmpRuleElem.endTime = item.endTime;
                // The rule's own enable flag from the reply is not copied. planEnable 0 disables
                // every rule, and any other value, such as 1 or 2, enables them all.
                if(owner.bridge.activity.planEnable==0){
                    tmpRuleElem.enable = false;
                }else{
                    tmpRuleElem.enable = true;
                }
                tmpRuleElem.period = item.period;
                channelsElement.rules.add(tmpRuleElem);
            }
            channelsElementList.add(channelsElement);
            ApiManager.getInstance().setAlarmPlanConfig(owner.bridge.activity.planReplyDeviceId, channelsElementList, new NoopHandler(this));
        }
    }
}
