/*
 * A composite title bar inflates a fixed layout into itself, starts hidden, and lets callers
 * configure a back button, a title or subtitle, two right buttons, a checkbox selector and a
 * custom right area. Each configuring setter fills in its child view, shows it, attaches a click
 * handler and then makes the whole bar visible. Every click handler reads the shared
 * titleBarListener field at click time and forwards to the matching callback, so the listener can
 * be set before or after the setters run. Child references are null-checked throughout because
 * lookup failures during inflation are caught and only printed.
 */
package com.pelrivik.android.base.coustom.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.pelrivik.android.base.R;
import com.pelrivik.android.base.utils.L;

import app.widget.base.view.titlebar.listener.TitleBarListener;
import app.util2.ClickUtils;
import app.dimens.DensityUtils;

public class PTitleBarView extends RelativeLayout {
    /**
     * Set in init from the constructor argument; used later for color and drawable lookups in
     * setPageStyle.
     */
    public Context context;
    public RelativeLayout layout;
    public TextView title;
    public TextView subTitle;
    public ImageView leftBtn;
    public TextView rightBtn;
    public TextView rightBtn2;
    public CheckBox selector;
    public TitleBarListener titleBarListener;
    /**
     * Public and reassigned by createScaleAnimation, so holders of an older reference keep the
     * previous set.
     */
    public AnimationSet animationSet = new AnimationSet(true);
    public FrameLayout rightCustomLayout;
    public FrameLayout rightLayout;

    public PTitleBarView(Context context) {
        super(context);
        init(context);
    }

    public PTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor; any throwable during inflation or lookup is printed and
     * swallowed, which leaves some of the view fields null.
     */
    public final void init(Context context) {
        this.context = context;
        try {
            // Inflating with this as the root attaches the layout's children directly under the
            // bar. getLayoutResId is called during construction, so an override must not read
            // subclass instance fields, which are not yet initialized.
            LayoutInflater.from(null == getContext() ? this.context : getContext()).inflate(getLayoutResId(), this);
            layout = (RelativeLayout) findViewById(R.id.p_title_bar_root_layout);
            rightLayout = (FrameLayout) findViewById(R.id.p_title_bar_right_layout);
            title = (TextView) findViewById(R.id.p_title_bar_title);
            subTitle = (TextView) findViewById(R.id.p_title_bar_title2);
            leftBtn = (ImageView) findViewById(R.id.p_title_bar_left_btn);
            rightBtn = (TextView) findViewById(R.id.p_title_bar_right_btn);
            rightBtn2 = (TextView) findViewById(R.id.p_title_bar_right_btn2);
            rightCustomLayout = (FrameLayout) findViewById(R.id.vg_right_custom);
            selector = (CheckBox) findViewById(R.id.p_title_bar_selector);
            ImageView leftDot = (ImageView) findViewById(R.id.p_title_bar_left_dot);
            ImageView rightDot = (ImageView) findViewById(R.id.p_title_bar_right_dot);
            ImageView rightDot2 = (ImageView) findViewById(R.id.p_title_bar_right_dot2);
            // Hidden until a setter such as setPageTitle or setPageRightBtn calls
            // setVisibility(VISIBLE).
            setVisibility(GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int getLayoutResId() {
        return R.layout.p_view_titlebar_layout;
    }

    public TextView getPageRight() {
        return rightBtn;
    }

    public FrameLayout getRightParentView() {
        return rightLayout;
    }

    /**
     * Returns an empty string rather than null when the right button was not found.
     */
    public String getRightText() {
        if (rightBtn == null) {
            return "";
        } else {
            return rightBtn.getText().toString();
        }
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    /**
     * The titleBarListener field, when set, takes precedence over the listener passed here; the
     * argument is only used while the field is null. The image is replaced only when the drawable
     * resolves.
     */
    public void setBackDrawable(Context context, int resId, final TitleBarListener listener) {
        if (null == leftBtn) {
            return;
        }
        Drawable drawable = ClickUtils.getDrawable(context, resId);
        if (drawable != null) {
            leftBtn.setImageDrawable(drawable);
        }
        leftBtn.setVisibility(VISIBLE);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onBackClick();
                } else {
                    listener.onBackClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * Takes a drawable resource id for the inner root layout, not for the bar itself, and logs
     * which branch ran.
     */
    public void setBackground(int r) {
        if (null != layout) {
            L.log("test >>>  null != mLayout");
            layout.setBackgroundResource(r);
        } else {
            L.log("test >>>  null == mLayout");
        }
    }

    /**
     * Takes a color value and passes it straight to the bar layout's setBackgroundColor.
     */
    public void setBarBackgroundColor(@ColorInt int color) {
        if (null != layout) {
            layout.setBackgroundColor(color);
        }
    }

    public void setGone() {
        setVisibility(GONE);
    }

    /**
     * Only the string resource is used; the call becomes setSubPageTitle(str), which shows the
     * subtitle in bold and hides the main title.
     */
    public void setLeftText(Context context, int resId, @StringRes int str) {
        setSubPageTitle(str);
    }

    public void setMediaEditClickable(boolean clickable) {
        if (rightBtn != null) {
            rightBtn.setClickable(clickable);
        }
    }

    public void setMediaSelectChanged() {
        if (selector == null) return;
        selector.setVisibility(VISIBLE);
        selector.startAnimation(createScaleAnimation());
        selector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != titleBarListener) {
                    titleBarListener.onSelectChanged(isChecked);
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setPSubTitletGone() {
        subTitle.setVisibility(GONE);
    }

    /**
     * resId -1 keeps the current image, 0 clears it, and any other id sets that image plus
     * horizontal padding from the default_margin dimension. Unlike setBackDrawable, clicks reach
     * only titleBarListener.
     */
    public void setPageLeftBackDrawable(Context context, int resId) {
        if (null == leftBtn) {
            return;
        }

        if (resId != -1) {
            if (resId == 0) {
                leftBtn.setImageResource(0);
            } else {
                Drawable drawable = ClickUtils.getDrawable(context, resId);
                // The drawable is fetched only to confirm the id resolves; the image itself is set
                // by resource id.
                if (drawable != null) {
                    leftBtn.setImageResource(resId);
                }
                try {
                    int padding = context.getResources().getDimensionPixelOffset(R.dimen.default_margin);
                    leftBtn.setPadding(padding, 0, padding, 0);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
        leftBtn.setVisibility(VISIBLE);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onBackClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setPageLeftGone() {
        if (null != leftBtn) {
            leftBtn.setVisibility(GONE);
        }
    }

    public void setPageRight2Gone() {
        if (null != rightBtn2) {
            rightBtn2.setVisibility(GONE);
        }
    }

    public void setPageRight2Visiable() {
        if (null != rightBtn2) {
            rightBtn2.setVisibility(VISIBLE);
        }
    }

    /**
     * resId follows the same scheme as the left button: -1 keeps the icon, 0 removes it, other ids
     * place it at the start of the text. str -1 keeps the current text.
     */
    public void setPageRightBtn(Context context, int resId, @StringRes int str) {
        if (null == rightBtn) {
            return;
        }
        rightBtn.setClickable(true);
        if (resId != -1) {
            if (resId == 0) {
                rightBtn.setCompoundDrawables(null, null, null, null);
            } else {
                try {
                    Drawable drawable = ClickUtils.getDrawable(context, resId);
                    if (drawable != null) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            // setCompoundDrawables draws nothing unless bounds are set, so bounds
                            // are fixed at the drawable's minimum size before attaching.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            // KitKat and older attach the icon to the absolute left; newer
                            // versions use the relative start side, which flips in right-to-left
                            // layouts.
                            rightBtn.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            rightBtn.setCompoundDrawablesRelative(drawable, null, null, null);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        if (str != -1) {
            rightBtn.setText(str);
        }
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onRightClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setPageRightBtn2(Context context, int resId, @StringRes int str) {
        if (null == rightBtn2) {
            return;
        }
        rightBtn2.setClickable(true);
        if (resId != -1) {
            if (resId == 0) {
                rightBtn2.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = ClickUtils.getDrawable(context, resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rightBtn2.setCompoundDrawablesRelative(drawable, null, null, null);
                }
            }
        }
        if (str != -1) {
            rightBtn2.setText(str);
        }
        rightBtn2.setVisibility(VISIBLE);
        rightBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onRight2Click();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setPageRightBtn2Anim(Animation animation) {
        if (null != rightBtn2) {
            rightBtn2.setAnimation(animation);
        }
    }

    public void setPageRightBtnColor(@ColorInt int color) {
        if (null != rightBtn) {
            rightBtn.setTextColor(color);
        }
    }

    public void setPageRightGone() {
        if (null != rightBtn) {
            rightBtn.setVisibility(GONE);
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike setPageRightGone, and also stops it
     * from taking clicks.
     */
    public void setPageRightInVisible() {
        if (null == rightBtn) {
            return;
        }
        rightBtn.setVisibility(INVISIBLE);
        rightBtn.setClickable(false);
    }

    /**
     * Needs the root layout, title and left button all present; if any is missing, nothing at all
     * is changed. Applies fixed colors from resources and the back icon, but does not change
     * visibility.
     */
    public void setPageStyle() {
        if (null == layout) {
            return;
        }
        if (null == title) {
            return;
        }
        if (null == leftBtn) {
            return;
        }
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.c3));
        title.setTextColor(ContextCompat.getColor(context, R.color.font_color_write));
        Drawable drawable = ClickUtils.getDrawable(context, R.drawable.ic_back);
        if (null != drawable) {
            leftBtn.setImageDrawable(drawable);
        }
    }

    /**
     * The title and subtitle are shown one at a time: this shows the title and hides the subtitle,
     * while setSubPageTitle does the reverse.
     */
    public void setPageTitle(String str) {
        if (null == title) {
            return;
        }
        if (null == subTitle) {
            return;
        }
        title.setText(str);
        title.setVisibility(VISIBLE);
        subTitle.setVisibility(GONE);
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onTitleClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setPageTitle(@StringRes int strId) {
        if (null == title) {
            return;
        }
        if (null == subTitle) {
            return;
        }
        title.setText(strId);
        title.setVisibility(VISIBLE);
        subTitle.setVisibility(GONE);
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onTitleClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * Inflated with no parent, so the custom layout's own root layout parameters are not applied
     * before it is added. Each call appends another child instead of replacing the earlier one,
     * and the bar's visibility is left unchanged.
     */
    public void setRightCustomLayout(@LayoutRes int resId) {
        if (null == rightCustomLayout) {
            return;
        }
        View layout = inflate(getContext(), resId, null);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onRightCustomClick();
                }
            }
        });
        rightCustomLayout.addView(layout);
    }

    public void setRightCustomLayout(View view) {
        if (null == rightCustomLayout) {
            return;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onRightCustomClick();
                }
            }
        });
        // Added with wrap-content width and match-parent height, so the view fills the right
        // area's height.
        rightCustomLayout.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectClickable(boolean clickable) {
        if (selector != null) {
            selector.setClickable(clickable);
        }
    }

    /**
     * Needs the subtitle, title and left button present. Unlike the resource-id overload, it does
     * not set a bold typeface.
     */
    public void setSubPageTitle(String str) {
        if (null == subTitle) {
            return;
        }
        if (null == title) {
            return;
        }
        if (null == leftBtn) {
            return;
        }
        try {
            subTitle.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        subTitle.setVisibility(VISIBLE);
        title.setVisibility(GONE);
        // With the back button gone the subtitle gets an 18dp left inset instead of starting at
        // the edge; when the button is visible, any padding already on the subtitle is kept as it
        // is.
        if (leftBtn.getVisibility() == GONE) {
            subTitle.setPadding(DensityUtils.dpToPx(18.0F), 0, 0, 0);
        }
        subTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onTitleClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * strId -1 keeps the current subtitle text but still shows it, makes it bold and hides the
     * title.
     */
    public void setSubPageTitle(@StringRes int strId) {
        if (null == subTitle) {
            return;
        }
        if (null == title) {
            return;
        }
        if (null == leftBtn) {
            return;
        }
        if (-1 != strId) {
            subTitle.setText(strId);
        }
        subTitle.setVisibility(VISIBLE);
        subTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setVisibility(GONE);
        if (leftBtn.getVisibility() == GONE) {
            subTitle.setPadding(DensityUtils.dpToPx(18.0F), 0, 0, 0);
        }
        subTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onTitleClick();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * The int goes to TextView.setTextSize, which treats it as scaled pixels (sp).
     */
    public void setSubPageTitleSize(int size) {
        if (subTitle != null) {
            subTitle.setTextSize(size);
        }
    }

    public void setSubPageTitleTypeface(Typeface typeface) {
        if (subTitle != null) {
            subTitle.setTypeface(typeface);
        }
    }

    public void setSubTitleColor(@ColorInt int color) {
        if (subTitle == null) return;
        subTitle.setTextColor(color);
    }


    /**
     * Covers the title and both right buttons; the subtitle's color is set separately through
     * setSubTitleColor.
     */
    public void setTextColor(@ColorInt int color) {
        if (null != title) {
            title.setTextColor(color);
        }
        if (null != rightBtn) {
            rightBtn.setTextColor(color);
        }
        if (null != rightBtn2) {
            rightBtn2.setTextColor(color);
        }
    }

    /**
     * Stores the single listener that all click and selection handlers forward to; a later call
     * replaces it.
     */
    public void setTitleBar(TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    /**
     * The color is applied before delegating, and the three-argument overload never changes text
     * color, so the color stays in effect.
     */
    public void setPageRightBtn(Context context, int resId, @StringRes int str, @ColorInt int color) {
        if (null == rightBtn) {
            return;
        }
        rightBtn.setTextColor(color);
        setPageRightBtn(context, resId, str);
    }

    /**
     * Unlike the four-argument form, the drawable becomes the button's background rather than a
     * start icon, resId 0 leaves it untouched, and textSize is in sp.
     */
    public void setPageRightBtn2(Context context, int resId, @StringRes int str, @ColorInt int color, float textSize) {
        if (null == rightBtn2) {
            return;
        }
        rightBtn2.setTextColor(color);
        rightBtn2.setTextSize(textSize);
        rightBtn2.setClickable(true);
        if (resId != -1) {
            if (resId == 0) {
                // no-op
            } else {
                Drawable drawable = ClickUtils.getDrawable(context, resId);
                if (drawable != null) {
                    rightBtn2.setBackground(drawable);
                }
            }
        }
        if (str != -1) {
            rightBtn2.setText(str);
        }
        rightBtn2.setVisibility(VISIBLE);
        rightBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarListener) {
                    titleBarListener.onRight2Click();
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * Every call replaces the shared animationSet with a new set, so the returned set always
     * holds a single scale.
     */
    public final AnimationSet createScaleAnimation() {
        // The field starts non-null, so this only returns null if outside code has set the public
        // field to null.
        if (null == animationSet) return null;
        animationSet = new AnimationSet(true);
        // Scales from 1x to 1.15x on both axes around the view's center; a 40px selector is drawn
        // at about 46px (40 × 1.15).
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.15f, 1, 1.15f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        animationSet.addAnimation(scaleAnimation);
        // fillAfter keeps the enlarged scale after the 100ms run instead of snapping back to
        // normal size.
        animationSet.setFillAfter(true);
        return animationSet;
    }
}
