/*
 * Builds a small toast view that shows an icon and a formatted label for the desktop platform a
 * login came from. Each constructor leads to initialize, which inflates the layout, looks up the
 * icon and label, then runs two hooks that do nothing here; setToastContent then fills the view
 * from a platform id.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.StringRes5;

public class PcAutoLoginToastView extends LinearLayout
{
  public Context context = null;

  public ImageView icon = null;
  public TextView label = null;

  public PcAutoLoginToastView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initialize(context);
  }

  public PcAutoLoginToastView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public PcAutoLoginToastView(Context context)
  {
    this(context, null);
  }

  public void afterInit()
  {
  }

  public void findViews()
  {
    this.icon = ((ImageView)findViewById(IdRes2.toast_icon));
    this.label = ((TextView)findViewById(IdRes2.toast_text));
  }

  /**
   * Order matters: findViews needs the inflated children, and the later hooks run only once the
   * views exist.
   */
  public final void initialize(Context context)
  {
    this.context = context;
    inflateLayout(LayoutInflater.from(context));
    findViews();
    onInitAttributes(this.context, null);
    afterInit();
  }

  public void onInitAttributes(Context context, AttributeSet attrs)
  {
  }

  public View inflateLayout(LayoutInflater inflater)
  {
    inflater.inflate(LayoutIds5.pc_auto_login_toast, this);
    // -2 is WRAP_CONTENT in both directions. The list-style params let this view be placed inside
    // an AbsListView, and the method itself returns null.
    setLayoutParams(new AbsListView.LayoutParams(-2, -2));
    return null;
  }

  public void setToastContent(int platformId)
  {
    // 65538 gives the Mac icon and label, 65537 the desktop icon with Windows, and 65540 the
    // desktop icon with Linux; any other id leaves the icon and label unchanged.
    if (platformId == 65538) {
      this.icon.setImageResource(DrawableRes3.mac_icon);
      this.label.setText(WwUtil.formatString(StringRes5.auto_login_toast_format, new Object[] { "Mac" }));
    } else if (platformId == 65537) {
      this.icon.setImageResource(DrawableRes3.desktop_icon);
      this.label.setText(WwUtil.formatString(StringRes5.auto_login_toast_format, new Object[] { "Windows" }));
    } else if (platformId == 65540) {
      this.icon.setImageResource(DrawableRes3.desktop_icon);
      this.label.setText(WwUtil.formatString(StringRes5.auto_login_toast_format, new Object[] { "Linux" }));
    }
  }
}
