package dalnelia.tamilmeme.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that draws a dark outline around its text, so a caption reads on any picture.
 */
public class OutLineTextView extends AppCompatTextView {
    private static final float OUTLINE_WIDTH = 6f;
    private boolean drawingOutline;

    public OutLineTextView(Context context) {
        super(context);
    }

    public OutLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline pass draws the text stroked in black, then the normal pass fills it on top.
        ColorStateList textColors = getTextColors();
        drawingOutline = true;
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        getPaint().setStrokeWidth(OUTLINE_WIDTH);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        getPaint().setStyle(Paint.Style.FILL);
        setTextColor(textColors);
        drawingOutline = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // The colour swaps in onDraw would otherwise schedule another draw every frame.
        if (!drawingOutline) {
            super.invalidate();
        }
    }
}
