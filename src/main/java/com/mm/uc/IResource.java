/*
 * Supplies the look of play windows and toolbars: spacing and height values, toolbar images looked
 * up by index, button caption and normal or focus state, plus setters that apply backgrounds and
 * text styling to given views. CellWindowRecord uses it to pick its icon and style its text.
 */
package com.mm.uc;

import android.view.View;
import android.widget.TextView;

public interface IResource {

	public int getImageBtnGap();

	public int getImageBtnPaddingRight();

	public int getTextPaddingLeft();

	public int getToolbarImageID(int iIndex, String strBtnName,
			boolean isNormal);

	public boolean getToolbarPosFlag();

	public int getWindowMoveFlag();

	public int getToolbarHeight();

	public void setPlayWinBackground(View vDrawSubject);

	public void setToolbarProperty(TextView txtToolbar);

	public void setControlImage(ResourceType iResType, View view);

	public int getResourceID(ResourceType iResType);

	public void setToolbarNormalBackground(View toolbarBar);

	public void setToolbarFocusBackground(View toolbarBar);

	public void setSurfaceNormalBackground(View view);

	public void setSurfaceFocusBackground(View view);

	public boolean isToolbarTextMarquee();

	/**
	 * Keys for images and backgrounds used by setControlImage and getResourceID.
	 */
	public enum ResourceType {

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

}
