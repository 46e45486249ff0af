/*
 * Maps each custom view or attribute group name to an array of attribute resource ids, and gives
 * each attribute a constant that is its position in that array. A reader takes a group's array and
 * looks values up by the matching Name_attr index; for example, ImageTextButton_itb_image_src = 3
 * selects the fourth id of ImageTextButton. The constants are listed by name, not by index, so
 * their numbers jump around within a group. In every array shown the ids ascend, and each group's
 * indices run from 0 to its length minus one with no gaps.
 */
package org.solmeto;

public final class R$styleable
{
  /**
   * Single-entry array; its only index constant is 0.
   */
  public static final int[] Gallery1 = { 16842828 };
  public static final int Gallery1_android_galleryItemBackground = 0;
  /**
   * Six ids, indices 0 to 5: text content, color and background come first, then image source,
   * background and visibility.
   */
  public static final int[] ImageTextButton = { 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029 };
  public static final int ImageTextButton_itb_image_background = 4;
  public static final int ImageTextButton_itb_image_src = 3;
  public static final int ImageTextButton_itb_image_visible = 5;
  public static final int ImageTextButton_itb_text_background = 2;
  public static final int ImageTextButton_itb_text_color = 1;
  public static final int ImageTextButton_itb_text_content = 0;
  public static final int[] IndexBar = { 2130771997, 2130771998, 2130771999 };
  public static final int IndexBar_bar_color = 2;
  public static final int IndexBar_bar_name = 0;
  public static final int IndexBar_bar_value = 1;
  /**
   * Eight ids: name, value and color at 0 to 2, the head and tail visibility and text at 3 to 6,
   * and overall view visibility last at 7.
   */
  public static final int[] IndexRing = { 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007 };
  public static final int IndexRing_ring_color = 2;
  public static final int IndexRing_ring_head_text = 5;
  public static final int IndexRing_ring_head_visible = 3;
  public static final int IndexRing_ring_name = 0;
  public static final int IndexRing_ring_tail_text = 6;
  public static final int IndexRing_ring_tail_visible = 4;
  public static final int IndexRing_ring_value = 1;
  public static final int IndexRing_ring_view_visible = 7;
  /**
   * Seven ids indexed 0 to 6, with title at 0 and read at the last slot.
   */
  public static final int[] JournalCateButton = { 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996 };
  public static final int JournalCateButton_cate = 2;
  public static final int JournalCateButton_image = 3;
  public static final int JournalCateButton_read = 6;
  public static final int JournalCateButton_recommend = 1;
  public static final int JournalCateButton_title = 0;
  public static final int JournalCateButton_title_size = 4;
  public static final int JournalCateButton_visibility = 5;
  public static final int[] LabelView = { 2130772021, 2130772022, 2130772023 };
  public static final int LabelView_text = 0;
  public static final int LabelView_textColor = 1;
  public static final int LabelView_textSize = 2;
  public static final int[] MyRadioButton = { 2130772018, 2130772019, 2130772020 };
  public static final int MyRadioButton_rb_selected = 0;
  public static final int MyRadioButton_rb_text = 2;
  public static final int MyRadioButton_rb_toggle = 1;
  /**
   * Eight ids: left source, visibility and text at 0 to 2, the right trio at 3 to 5, then the two
   * modes at 6 and 7.
   */
  public static final int[] Navigator = { 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015 };
  public static final int Navigator_left_mode = 6;
  public static final int Navigator_leftsrc = 0;
  public static final int Navigator_lefttext = 2;
  public static final int Navigator_leftvisibility = 1;
  public static final int Navigator_right_mode = 7;
  public static final int Navigator_rightsrc = 3;
  public static final int Navigator_righttext = 5;
  public static final int Navigator_rightvisibility = 4;
  /**
   * Nineteen ids, the longest group, indexed 0 to 18, with the top and bottom drawables at the two
   * highest slots.
   */
  public static final int[] PullToRefresh = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986 };
  public static final int PullToRefresh_ptrAdapterViewBackground = 16;
  public static final int PullToRefresh_ptrAnimationStyle = 12;
  public static final int PullToRefresh_ptrDrawable = 6;
  public static final int PullToRefresh_ptrDrawableBottom = 18;
  public static final int PullToRefresh_ptrDrawableEnd = 8;
  public static final int PullToRefresh_ptrDrawableStart = 7;
  public static final int PullToRefresh_ptrDrawableTop = 17;
  public static final int PullToRefresh_ptrHeaderBackground = 1;
  public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
  public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
  public static final int PullToRefresh_ptrHeaderTextColor = 2;
  public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
  public static final int PullToRefresh_ptrMode = 4;
  public static final int PullToRefresh_ptrOverScroll = 9;
  public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
  public static final int PullToRefresh_ptrShowIndicator = 5;
  public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
  public static final int[] StaggeredGridView = { 2130772016, 2130772017 };
  public static final int StaggeredGridView_drawSelectorOnTop = 0;
  public static final int StaggeredGridView_numColumns = 1;
  /**
   * Like Gallery1, holds one id, which is read at index 0.
   */
  public static final int[] TogglePrefAttrs = { 16842900 };
  public static final int TogglePrefAttrs_android_preferenceLayoutChild = 0;
  /**
   * Three ids: drop-down style at 0, on-bottom style at 1, auto-load at 2.
   */
  public static final int[] drop_down_list_attr = { 2130771987, 2130771988, 2130771989 };
  public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
  public static final int drop_down_list_attr_isDropDownStyle = 0;
  public static final int drop_down_list_attr_isOnBottomStyle = 1;
}
