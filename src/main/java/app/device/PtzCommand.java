package app.device;

public enum PtzCommand {
    Move,//移动
    Locate,//定位
    Stop,//停止
}
