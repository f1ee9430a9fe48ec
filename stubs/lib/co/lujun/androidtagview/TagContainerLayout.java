/* Stand-in for AndroidTagView 1.1.5 (co.lujun.androidtagview), not the real library: lays its tags out as
 * TagView children in wrapping rows, adds and removes them, and draws a rounded border. */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int tagBackgroundColor = Color.rgb(33, 150, 243);
    private int tagBorderColor = Color.rgb(25, 118, 210);
    private int tagTextColor = Color.WHITE;
    private int crossColor = Color.WHITE;
    private boolean enableCross;
    private float crossAreaPadding;
    private int tagHorizontalPadding;
    private float tagTextSize;
    TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        tagTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        tagHorizontalPadding = (int) (10 * density);
        crossAreaPadding = 4 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setCrossColor(int color) {
        crossColor = color;
    }

    public void setEnableCross(boolean enableCross) {
        this.enableCross = enableCross;
    }

    public void setCrossAreaPadding(float padding) {
        crossAreaPadding = padding;
    }

    public void setTagHorizontalPadding(int padding) {
        tagHorizontalPadding = padding;
    }

    public void setTagTextSize(float size) {
        tagTextSize = size;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void addTag(String text) {
        TagView tag = new TagView(getContext(), text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tag.setTextColor(tagTextColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(tagTextSize);
        background.setColor(tagBackgroundColor);
        background.setStroke((int) Math.max(1, density), tagBorderColor);
        tag.setBackground(background);
        int vertical = (int) (tagTextSize / 3);
        tag.setPadding(tagHorizontalPadding, vertical, tagHorizontalPadding, vertical);
        if (enableCross) {
            tag.setCross(crossAreaPadding, crossColor);
        }
        addView(tag);
    }

    /**
     * A position outside the tags is ignored here, while the library's TagContainerLayout throws a
     * RuntimeException for it.
     */
    public void removeTag(int position) {
        if (position >= 0 && position < getChildCount()) {
            removeViewAt(position);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            tags.add(((TagView) getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = placeTags(available, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    private int[] placeTags(int available, boolean layout) {
        int gap = (int) (6 * density);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            widest = Math.max(widest, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{widest, y + rowHeight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = borderPaint.getStrokeWidth() / 2;
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, 5 * density, 5 * density, borderPaint);
    }
}
