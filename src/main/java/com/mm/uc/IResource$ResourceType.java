package com.mm.uc;

/**
 * Keys passed to IResource.setControlImage and IResource.getResourceID.
 */
public enum IResource$ResourceType {

	Reflash_Image,

	Open_Image,

	Replay_Image,

	Focus_SurfaceBG,

	Focus_ToolbarBG,

	Normal_SurfaceBG,

	Normal_ToolbarBG,

	Cloud_InImage,

	Cloud_OutImage,

	Cloud_LeftImage,

	Cloud_LeftUpImage,

	Cloud_LeftDownImage,

	Cloud_RightImage,

	Cloud_RightUpImage,

	Cloud_RightDownImage,

	Cloud_UpImage,

	Cloud_DownImage,

	BarType_Text
}
