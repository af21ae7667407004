/*
 * Abstract base for camera descriptions. It holds a className that subclasses set, plus
 * memory-saving and large-picture-adjustment flags, both false until set. Each subclass supplies
 * its own JSON form.
 */
package com.mm.Api;

public abstract class Camera
{
	protected String className;
	private boolean useMiniMemory = false;
	private boolean isEnableLargePicAdjustment = false;
	
	public boolean isEnableLargePicAdjustment()
	{
		return isEnableLargePicAdjustment;
	}
	
	public boolean isUseMiniMemory() 
	{
		return useMiniMemory;
	}
	
	public void setLargePicAdjustmentFlag(boolean isEnableLargePicAdjustment)
	{
		this.isEnableLargePicAdjustment = isEnableLargePicAdjustment;
	}
	
	public void setUseMiniMemory(boolean useMiniMemory) 
	{
		this.useMiniMemory = useMiniMemory;
	}
	
	/**
	 * The JSON text is built by each subclass from its own fields.
	 */
	public abstract String toJsonString();
	
}
