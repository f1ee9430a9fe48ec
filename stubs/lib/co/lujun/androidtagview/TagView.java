/* Stand-in for AndroidTagView 1.1.5 (co.lujun.androidtagview), not the real library: one tag, a TextView that
 * hands taps, long presses and taps on its cross (drawn at its right end) to its TagContainerLayout's listener. */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TagView extends TextView {
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float crossAreaPadding;
    private float crossArea;
    private boolean crossDown;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTagClickListener listener = listener();
                if (listener != null) {
                    listener.onTagClick(position(), getText().toString());
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnTagClickListener listener = listener();
                if (listener != null) {
                    listener.onTagLongClick(position(), getText().toString());
                }
                return listener != null;
            }
        });
    }

    void setCross(float areaPadding, int color) {
        crossAreaPadding = areaPadding;
        crossArea = getTextSize() * 0.6f + 2 * areaPadding;
        crossPaint.setColor(color);
        crossPaint.setStrokeWidth(getTextSize() / 8f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) crossArea, getPaddingBottom());
    }

    private TagContainerLayout container() {
        return getParent() instanceof TagContainerLayout ? (TagContainerLayout) getParent() : null;
    }

    private OnTagClickListener listener() {
        return container() == null ? null : container().onTagClickListener;
    }

    private int position() {
        return container() == null ? -1 : container().indexOfChild(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (crossArea > 0) {
            float size = crossArea - 2 * crossAreaPadding;
            float left = getWidth() - getPaddingRight() + crossAreaPadding;
            float top = (getHeight() - size) / 2f;
            canvas.drawLine(left, top, left + size, top + size, crossPaint);
            canvas.drawLine(left, top + size, left + size, top, crossPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onCross = crossArea > 0 && event.getX() >= getWidth() - getPaddingRight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onCross) {
            crossDown = true;
            return true;
        }
        if (crossDown) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && onCross && listener() != null) {
                listener().onTagCrossClick(position());
            }
            crossDown = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
