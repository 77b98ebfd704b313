/*
 * Inflates a fixed layout into this RelativeLayout and keeps references to its text and image
 * children, exposing only a way to change the text. Every constructor runs the same setup, so the
 * child views exist as soon as construction returns.
 */
package com.dradenor.hyx.custom_view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradenor.hyx.R;

public class ActionButton extends RelativeLayout {
    private TextView tv;
    private ImageView iv;
    private AnimationDrawable animationDrawable;

    public ActionButton(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    public ActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * The inflated layout must contain views with ids tv and iv, and iv's drawable must be an
     * AnimationDrawable, otherwise the lookup or the cast fails during construction.
     */
    private void setupView(Context context){
        View.inflate(context, R.layout.layout_action_button, this);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
        animationDrawable = (AnimationDrawable)iv.getDrawable();
    }

    public void setText(String text){
        tv.setText(text);
    }
}
