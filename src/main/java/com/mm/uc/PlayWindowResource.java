/*
 * Collects a play window's look from XML attributes into fields and hands it back to views through
 * the IResource methods. When an attribute set is given, the constructor runs each tryRead method
 * once. Each method reads named attributes through CommonUtils.getAttrValue and first tries to
 * resolve the text as a resource name; when that gives 0, it parses the text as a literal with
 * dip, dp or sp handling. Later, the getters prefer a non-zero resource id, read from Resources on
 * every call, and otherwise return the parsed literal, so an mID field and its literal field
 * together define one setting. Image setters change a view's background only when a non-zero
 * resource id was found, and colour setters delegate to the three ControlColor holders.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.mm.Common.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayWindowResource
  implements IResource
{
  /**
   * Drawable ids for the ten cloud images, filled by tryReadCloudImageProperty; each stays 0 when
   * its attribute is missing or names no resource, and getResourceID and setControlImage read
   * them.
   */
  int mCloud_DownImage;
  int mCloud_InImage;
  int mCloud_LeftDownImage;
  int mCloud_LeftImage;
  int mCloud_LeftUpImage;
  int mCloud_OutImage;
  int mCloud_RightDownImage;
  int mCloud_RightImage;
  int mCloud_RightUpImage;
  int mCloud_UpImage;
  Context mContext;
  /**
   * Literal toolbar text size in sp, used only while mIDTextSize is 0; it stays 8 when the
   * DH_Toolbar_TextSize attribute is absent.
   */
  float mTextSize = 8.0F;
  /**
   * Ids for the three control images, filled by tryReadControlImageProperty and read back by
   * getResourceID; 0 means no image.
   */
  int mReflash_Image;
  int mOpen_Image;
  int mReplay_Image;
  /**
   * Id of the resource named by DH_Text, returned by getResourceID for BarType_Text.
   */
  int mIDTextString;
  /**
   * Background colour holders filled by tryReadWinColorProperty and applied by the set*Background
   * methods.
   */
  ControlColor mPlayWinColor = new ControlColor();
  ControlColor mSurfaceColor = new ControlColor();
  ControlColor mToolbarColor = new ControlColor();
  /**
   * Toolbar button images keyed by the six "DH_ImageBtn*" attribute names, plus any keys added
   * through setToolbarImage; getBtnImageID reads it.
   */
  Map<String, Integer> mBtnimage;
  /**
   * Each mID field holds a resource id that, when non-zero, wins over its paired literal field;
   * the getters resolve that id through Resources on every call, not once at load time.
   */
  int mIDTextColor = 0;
  int mTextColor = Color.BLACK;

  int mIDTextSize = 0;

  int mIDToolbarHeight = 0;
  /**
   * Literal toolbar height, 22 by default; a dip or dp attribute value is stored here already
   * converted to pixels.
   */
  int mToolbarHeight = 22;

  int mIDBtnMarginRight = 0;
  int mBtnMarginRight = 0;

  int mIDTextMarginLeft = 0;
  int mTextMarginLeft = 0;

  int mIDBtnGap = 0;
  int mBtnGap = 0;
  /**
   * Parsed from Win_MoveFlag as a whole number, or dip/dp pixels, default 0; getWindowMoveFlag
   * returns it unchanged.
   */
  int mMovePolicy = 0;

  boolean mToolbarOnTop = true;
  boolean isToolbarMarquee = false;

  PlayWindowResource(Context paramContext, AttributeSet paramAttributeSet)
  {
    this.mContext = paramContext;
    // The map must exist before tryReadToolbarImageProperty fills it, and also when no attributes
    // are given, so that later lookups and setToolbarImage calls find a map.
    this.mBtnimage = new HashMap<String, Integer>();
    // With no attribute set nothing is read, and every field keeps its declared default.
    if (paramAttributeSet != null)
    {
      tryReadControlImageProperty(paramContext, paramAttributeSet);
      tryReadCloudImageProperty(paramContext, paramAttributeSet);
      tryReadWinColorProperty(paramContext, paramAttributeSet);
      tryReadToolbarImageProperty(paramContext, paramAttributeSet);
      tryReadToolbarTextProperty(paramContext, paramAttributeSet);
      tryReadWindowPolicyProperty(paramContext, paramAttributeSet);
    }
  }

  /**
   * A key already present in the map wins; a null or unknown key falls back to the button's normal
   * or focus key, chosen by isNormal. Example: key "x" not in the map with isNormal false returns
   * the value stored under focusKey. A missing or null entry gives 0.
   */
  private int getBtnImageID(String key, boolean isNormal, String normalKey, String focusKey)
  {
    int i = 0;
    if ((key == null) || (!this.mBtnimage.containsKey(key)))
    {
      if (isNormal)
      {
        if (this.mBtnimage.get(normalKey) != null)
          i = this.mBtnimage.get(normalKey).intValue();
      }
      else if (this.mBtnimage.get(focusKey) != null)
        i = this.mBtnimage.get(focusKey).intValue();
    }
    else if (this.mBtnimage.get(key) != null)
      i = this.mBtnimage.get(key).intValue();
    return i;
  }

  /**
   * A non-zero resId is read as a colour resource on each call; otherwise the literal value is
   * returned unchanged.
   */
  private int getColor(int resId, int value)
  {
    int i = 0;
    if (resId != 0)
      i = this.mContext.getResources().getColor(resId);
    else
      i = value;
    return i;
  }

  /**
   * Same choice as getColor, but for integer resources; the returned number is used as pixels by
   * the padding, gap and height getters.
   */
  private int getInteger(int resId, int value)
  {
    int i = 0;
    if (resId != 0)
      i = this.mContext.getResources().getInteger(resId);
    else
      i = value;
    return i;
  }

  /**
   * A dimension resource is read as whole pixels and returned in sp, the unit setToolbarProperty
   * sets. The literal fallback is used as parsed.
   */
  private float getTextSize(int resId, float value)
  {
    float f;
    // Example: a dimension of 24 pixels with scaledDensity 2 gives 12, which setToolbarProperty
    // then sets back as 12 sp.
    if (resId != 0)
      f = this.mContext.getResources().getDimensionPixelSize(resId) / this.mContext.getResources().getDisplayMetrics().scaledDensity;
    else
      f = value;
    return f;
  }

  /**
   * Each image setter looks up its id through getResourceID and leaves the view's background
   * untouched when that id is 0.
   */
  private void setDownImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_DownImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_DownImage));
  }

  private void setInImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_InImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_InImage));
  }

  private void setLeftDownImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_LeftDownImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_LeftDownImage));
  }

  private void setLeftImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_LeftImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_LeftImage));
  }

  private void setLeftUpImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_LeftUpImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_LeftUpImage));
  }

  private void setOpenImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Open_Image) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Open_Image));
  }

  private void setOutImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_OutImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_OutImage));
  }

  private void setReflashImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Reflash_Image) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Reflash_Image));
  }

  private void setReplayImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Replay_Image) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Replay_Image));
  }

  private void setRightDownImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_RightDownImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_RightDownImage));
  }

  private void setRightImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_RightImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_RightImage));
  }

  private void setRightUpImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_RightUpImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_RightUpImage));
  }

  private void setUpImage(View paramView)
  {
    if (getResourceID(IResource.ResourceType.Cloud_UpImage) != 0)
      paramView.setBackgroundResource(getResourceID(IResource.ResourceType.Cloud_UpImage));
  }

  /**
   * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 at density 1.5
   * is 4.5, plus 0.5 gives 5.
   */
  public int dip2px(Context paramContext, float paramFloat)
  {
    return (int)(0.5F + paramFloat * paramContext.getResources().getDisplayMetrics().density);
  }

  /**
   * Scales by densityDpi over the 160 dpi baseline and truncates without rounding, so 3 at 240 dpi
   * gives 4.5, cast to 4, while dip2px gives 5 for the same screen.
   */
  public int dp2px(Context paramContext, float paramFloat)
  {
    return (int)(paramFloat * (paramContext.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
  }

  /**
   * Null text, or text that ControlColor.isColorValue rejects, keeps defaultColor; otherwise
   * ControlColor.getColorValue parses it.
   */
  protected int getColorByString(String value, int defaultColor)
  {
    int i;
    if ((value == null) || (!ControlColor.isColorValue(value)))
      i = defaultColor;
    else
      i = ControlColor.getColorValue(value);
    return i;
  }

  /**
   * A "dip" or "dp" value becomes pixels for the current display and then sp, so "7.5dip" at
   * density 2 is 15 pixels and, at font scale 1, gives 7.5. Any other value is parsed as a plain
   * float, so "12sp" gives 12.0. A null value, or text that is not a number, keeps the default.
   */
  protected float getFloatByString(String value, float defaultValue)
  {
    float f = defaultValue;
    if (value != null)
    {
      // The unit is found anywhere in the text, and replace removes every occurrence before the
      // rest is parsed.
      if (value.indexOf("dip") != -1)
      {
        String str3 = value.replace("dip", "");
        f = dip2px(this.mContext, Float.valueOf(str3).floatValue()) / this.mContext.getResources().getDisplayMetrics().scaledDensity;
      }
      else if (value.indexOf("dp") != -1)
      {
        String str2 = value.replace("dp", "");
        f = dp2px(this.mContext, Float.valueOf(str2).floatValue()) / this.mContext.getResources().getDisplayMetrics().scaledDensity;
      }
      else
      {
        String str1;
        if (value.indexOf("sp") != -1)
          str1 = value.replace("sp", "");
        else
          str1 = value;
        try
        {
          f = Float.valueOf(str1).floatValue();
        }
        catch (NumberFormatException localNumberFormatException)
        {
          // unparsable value: keep the default
        }
      }
    }
    return f;
  }

  /**
   * Button gap in pixels, from an integer resource or the parsed DH_ImageBtn_Gap literal, 0 by
   * default.
   */
  @Override
  public int getImageBtnGap()
  {
    return getInteger(this.mIDBtnGap, this.mBtnGap);
  }

  /**
   * Right padding of the toolbar buttons, resolved the same way from DH_ImageBtn_PaddingRight.
   */
  @Override
  public int getImageBtnPaddingRight()
  {
    return getInteger(this.mIDBtnMarginRight, this.mBtnMarginRight);
  }

  /**
   * Same unit handling as getFloatByString, but a "dip" or "dp" value stays in pixels, plain
   * values must be whole numbers, and "sp" is not stripped. So "12sp" keeps the default.
   */
  protected int getIntByString(String value, int defaultValue)
  {
    int i = defaultValue;
    if (value != null)
    {
      if (value.indexOf("dip") != -1)
      {
        String str3 = value.replace("dip", "");
        i = dip2px(this.mContext, Float.valueOf(str3).floatValue());
      }
      else if (value.indexOf("dp") != -1)
      {
        String str2 = value.replace("dp", "");
        i = dp2px(this.mContext, Float.valueOf(str2).floatValue());
      }
      else
      {
        try
        {
          // Integer.valueOf accepts only an optional sign and digits, so "22px" or "22.5" leave
          // the default in place.
          i = Integer.valueOf(value).intValue();
        }
        catch (NumberFormatException localNumberFormatException)
        {
          // unparsable value: keep the default
        }
      }
    }
    return i;
  }

  /**
   * Maps each image type and BarType_Text to its stored id; any other type gives 0.
   */
  @Override
  public int getResourceID(IResource.ResourceType paramResourceType)
  {
    int i = 0;
    switch (paramResourceType)
    {
    case Reflash_Image:
      i = this.mReflash_Image;
      break;
    case Open_Image:
      i = this.mOpen_Image;
      break;
    case Replay_Image:
      i = this.mReplay_Image;
      break;
    case Cloud_InImage:
      i = this.mCloud_InImage;
      break;
    case Cloud_OutImage:
      i = this.mCloud_OutImage;
      break;
    case Cloud_LeftImage:
      i = this.mCloud_LeftImage;
      break;
    case Cloud_LeftUpImage:
      i = this.mCloud_LeftUpImage;
      break;
    case Cloud_LeftDownImage:
      i = this.mCloud_LeftDownImage;
      break;
    case Cloud_RightImage:
      i = this.mCloud_RightImage;
      break;
    case Cloud_RightUpImage:
      i = this.mCloud_RightUpImage;
      break;
    case Cloud_RightDownImage:
      i = this.mCloud_RightDownImage;
      break;
    case Cloud_UpImage:
      i = this.mCloud_UpImage;
      break;
    case Cloud_DownImage:
      i = this.mCloud_DownImage;
      break;
    case BarType_Text:
      i = this.mIDTextString;
      break;
    default:
      i = 0;
      break;
    }
    return i;
  }

  /**
   * getIdentifier is called with no default type, so the text must carry its type, as
   * "drawable/name" or "package:type/name". Plain literals such as "22" or a colour string give 0,
   * which is what lets the tryRead methods fall back to parsing them.
   */
  public int getResourceID(String paramString, Context paramContext)
  {
    int i = 0;
    if (paramString != null)
      i = this.mContext.getResources().getIdentifier(paramString, null, this.mContext.getPackageName());
    return i;
  }

  /**
   * True for "true" in any case, or for a whole number of at least 1, so "2" is true. Null, "0",
   * negative numbers and other text give false.
   */
  public boolean getResourceValue(String paramString, Context paramContext)
  {
    boolean bool = false;
    if (paramString != null)
      if (paramString.compareToIgnoreCase("true") == 0)
        bool = true;
      else
        try
        {
          int i = Integer.parseInt(paramString);
          if (i >= 1)
            bool = true;
        }
        catch (NumberFormatException localNumberFormatException)
        {
          // not a number: treated as false
        }
    return bool;
  }

  @Override
  public int getTextPaddingLeft()
  {
    // Left text padding in pixels from an integer resource or the parsed DH_Text_PaddingLeft
    // literal, 0 by default.
    return getInteger(this.mIDTextMarginLeft, this.mTextMarginLeft);
  }

  @Override
  public int getToolbarHeight()
  {
    // Toolbar height from an integer resource, or the literal, which is 22 unless the attribute or
    // setToolbarHeight changed it.
    return getInteger(this.mIDToolbarHeight, this.mToolbarHeight);
  }

  @Override
  public int getToolbarImageID(int index, String key, boolean isNormal)
  {
    // Indexes 0 to 2 pick the first, second and third button's key pair; any other index gives 0
    // without touching the map.
    int i;
    if (index == 0)
      i = getBtnImageID(key, isNormal, "DH_ImageBtn1_Normal", "DH_ImageBtn1_Focus");
    else if (index == 1)
      i = getBtnImageID(key, isNormal, "DH_ImageBtn2_Normal", "DH_ImageBtn2_Focus");
    else if (index == 2)
      i = getBtnImageID(key, isNormal, "DH_ImageBtn3_Normal", "DH_ImageBtn3_Focus");
    else
      i = 0;
    return i;
  }

  @Override
  public boolean getToolbarPosFlag()
  {
    // True places the toolbar on top; set by tryReadWindowPolicyProperty from Win_ToolbarPos.
    return this.mToolbarOnTop;
  }

  @Override
  public int getWindowMoveFlag()
  {
    return this.mMovePolicy;
  }

  @Override
  public boolean isToolbarTextMarquee()
  {
    // Defaults to false before attributes are read, but tryReadToolbarTextProperty sets it true
    // unless DH_Toolbar_TextMarquee parses to 0 or less.
    return this.isToolbarMarquee;
  }

  public int px2dip(Context paramContext, float paramFloat)
  {
    // Divides by density and rounds like dip2px: 5 pixels at density 1.5 is about 3.33, plus 0.5
    // gives 3.
    return (int)(0.5F + paramFloat / paramContext.getResources().getDisplayMetrics().density);
  }

  @Override
  public void setControlImage(IResource.ResourceType paramResourceType, View paramView)
  {
    // BarType_Text and any type without a case leave the view unchanged.
    switch (paramResourceType)
    {
    case Reflash_Image:
      setReflashImage(paramView);
      break;
    case Open_Image:
      setOpenImage(paramView);
      break;
    case Replay_Image:
      setReplayImage(paramView);
      break;
    case Cloud_InImage:
      setInImage(paramView);
      break;
    case Cloud_OutImage:
      setOutImage(paramView);
      break;
    case Cloud_LeftImage:
      setLeftImage(paramView);
      break;
    case Cloud_LeftUpImage:
      setLeftUpImage(paramView);
      break;
    case Cloud_LeftDownImage:
      setLeftDownImage(paramView);
      break;
    case Cloud_RightImage:
      setRightImage(paramView);
      break;
    case Cloud_RightUpImage:
      setRightUpImage(paramView);
      break;
    case Cloud_RightDownImage:
      setRightDownImage(paramView);
      break;
    case Cloud_UpImage:
      setUpImage(paramView);
      break;
    case Cloud_DownImage:
      setDownImage(paramView);
      break;
    default:
      break;
    }
  }

  @Override
  public void setPlayWinBackground(View paramView)
  {
    // Only the normal background is applied here; tryReadWinColorProperty feeds PlayWinBG into
    // both states of this holder.
    this.mPlayWinColor.setNormalBackground(paramView);
  }

  @Override
  public void setSurfaceFocusBackground(View paramView)
  {
    this.mSurfaceColor.setFocusBackground(paramView);
  }

  @Override
  public void setSurfaceNormalBackground(View paramView)
  {
    this.mSurfaceColor.setNormalBackground(paramView);
  }

  @Override
  public void setToolbarFocusBackground(View paramView)
  {
    this.mToolbarColor.setFocusBackground(paramView);
  }

  /**
   * Clearing the resource id makes the new literal win over any id read from attributes;
   * getToolbarHeight then returns paramInt.
   */
  protected void setToolbarHeight(int paramInt)
  {
    this.mIDToolbarHeight = 0;
    this.mToolbarHeight = paramInt;
  }

  public void setToolbarImage(String key, int resId)
  {
    // Replaces any earlier id under the same key. Passing that key to getToolbarImageID then
    // overrides the index-based lookup, and a stored 0 is returned as 0.
    this.mBtnimage.put(key, Integer.valueOf(resId));
  }

  @Override
  public void setToolbarNormalBackground(View paramView)
  {
    this.mToolbarColor.setNormalBackground(paramView);
  }

  @Override
  public void setToolbarProperty(TextView paramTextView)
  {
    // TextView.setTextSize(float) takes sp, matching the units that getTextSize and
    // getFloatByString produce.
    paramTextView.setTextSize(getTextSize(this.mIDTextSize, this.mTextSize));
    paramTextView.setTextColor(getColor(this.mIDTextColor, this.mTextColor));
  }

  /**
   * Cloud images accept only resource names; there is no literal fallback, so an unresolvable
   * value leaves the id at 0.
   */
  public void tryReadCloudImageProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    this.mCloud_LeftImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_LeftImage"), paramContext);
    this.mCloud_LeftUpImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_LeftUpImage"), paramContext);
    this.mCloud_LeftDownImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_LeftDownImage"), paramContext);
    this.mCloud_RightImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_RightImage"), paramContext);
    this.mCloud_RightUpImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_RightUpImage"), paramContext);
    this.mCloud_RightDownImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_RightDownImage"), paramContext);
    this.mCloud_UpImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_UpImage"), paramContext);
    this.mCloud_DownImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_DownImage"), paramContext);
    this.mCloud_InImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_InImage"), paramContext);
    this.mCloud_OutImage = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Cloud_OutImage"), paramContext);
  }

  /**
   * Same name-only resolution for the three control images, read back through getResourceID and
   * setControlImage.
   */
  public void tryReadControlImageProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    this.mReflash_Image = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Reflash_Image"), paramContext);
    this.mOpen_Image = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Open_Image"), paramContext);
    this.mReplay_Image = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "Replay_Image"), paramContext);
  }

  public void tryReadToolbarImageProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    // All six keys are always stored, with 0 for a missing attribute, so getBtnImageID's fallback
    // finds 0 rather than a null entry.
    this.mBtnimage.put("DH_ImageBtn1_Normal", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn1_Normal"), paramContext)));
    this.mBtnimage.put("DH_ImageBtn1_Focus", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn1_Focus"), paramContext)));
    this.mBtnimage.put("DH_ImageBtn2_Normal", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn2_Normal"), paramContext)));
    this.mBtnimage.put("DH_ImageBtn2_Focus", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn2_Focus"), paramContext)));
    this.mBtnimage.put("DH_ImageBtn3_Normal", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn3_Normal"), paramContext)));
    this.mBtnimage.put("DH_ImageBtn3_Focus", Integer.valueOf(getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn3_Focus"), paramContext)));
    String str1 = CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn_PaddingRight");
    // The padding text is tried first as a resource name; only when that gives 0 is it parsed as a
    // whole number or dip/dp value, default 0.
    this.mIDBtnMarginRight = getResourceID(str1, paramContext);
    if (this.mIDBtnMarginRight == 0)
      this.mBtnMarginRight = getIntByString(str1, 0);
    String str2 = CommonUtils.getAttrValue(paramAttributeSet, "DH_ImageBtn_Gap");
    this.mIDBtnGap = getResourceID(str2, paramContext);
    if (this.mIDBtnGap == 0)
      this.mBtnGap = getIntByString(str2, 0);
  }

  public void tryReadToolbarTextProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    boolean bool = true;
    // DH_Text must name a resource; there is no literal text fallback.
    this.mIDTextString = getResourceID(CommonUtils.getAttrValue(paramAttributeSet, "DH_Text"), paramContext);
    String str1 = CommonUtils.getAttrValue(paramAttributeSet, "DH_Toolbar_TextColor");
    this.mIDTextColor = getResourceID(str1, paramContext);
    if (this.mIDTextColor == 0)
      this.mTextColor = getColorByString(str1, Color.BLACK);
    String str2 = CommonUtils.getAttrValue(paramAttributeSet, "DH_Toolbar_Height");
    this.mIDToolbarHeight = getResourceID(str2, paramContext);
    if (this.mIDToolbarHeight == 0)
      this.mToolbarHeight = getIntByString(str2, 22);
    String str3 = CommonUtils.getAttrValue(paramAttributeSet, "DH_Toolbar_TextSize");
    this.mIDTextSize = getResourceID(str3, paramContext);
    if (this.mIDTextSize == 0)
      this.mTextSize = getFloatByString(str3, 8.0F);
    // Default 1 keeps the marquee on when the attribute is absent; "0" or any negative value turns
    // it off.
    if (getIntByString(CommonUtils.getAttrValue(paramAttributeSet, "DH_Toolbar_TextMarquee"), 1) <= 0)
      bool = false;
    this.isToolbarMarquee = bool;
    String str4 = CommonUtils.getAttrValue(paramAttributeSet, "DH_Text_PaddingLeft");
    this.mIDTextMarginLeft = getResourceID(str4, paramContext);
    if (this.mIDTextMarginLeft == 0)
      this.mTextMarginLeft = getIntByString(str4, 0);
  }

  public void tryReadWinColorProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    // Surface and toolbar take separate normal and focus attributes, with Color.GRAY passed to
    // ControlColor.setColor; the play window passes PlayWinBG for both states and Color.LTGRAY.
    this.mSurfaceColor.setColor(paramContext, CommonUtils.getAttrValue(paramAttributeSet, "Normal_SurfaceBG"), CommonUtils.getAttrValue(paramAttributeSet, "Focus_SurfaceBG"), Color.GRAY);
    this.mToolbarColor.setColor(paramContext, CommonUtils.getAttrValue(paramAttributeSet, "Normal_ToolbarBG"), CommonUtils.getAttrValue(paramAttributeSet, "Focus_ToolbarBG"), Color.GRAY);
    this.mPlayWinColor.setColor(paramContext, CommonUtils.getAttrValue(paramAttributeSet, "PlayWinBG"), CommonUtils.getAttrValue(paramAttributeSet, "PlayWinBG"), Color.LTGRAY);
  }

  public void tryReadWindowPolicyProperty(Context paramContext, AttributeSet paramAttributeSet)
  {
    // The move flag takes no resource lookup and is parsed directly, 0 when absent or not a whole
    // number.
    this.mMovePolicy = getIntByString(CommonUtils.getAttrValue(paramAttributeSet, "Win_MoveFlag"), 0);
    String str = CommonUtils.getAttrValue(paramAttributeSet, "Win_ToolbarPos");
    // The value "top" is matched ignoring case. Any other value sets the flag to false; no attribute
    // at all keeps the toolbar on top.
    if ((str != null) && (str.compareToIgnoreCase("top") != 0))
      this.mToolbarOnTop = false;
    else
      this.mToolbarOnTop = true;
  }
}
