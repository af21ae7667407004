package com.mm.uc;

/**
 * The three control kinds used with IWindowListener.
 */
public enum IWindowListener$ControlType {
	Control_Open, Control_Reflash, Control_Replay
};
