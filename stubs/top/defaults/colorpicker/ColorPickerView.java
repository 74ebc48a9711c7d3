/*
 * Stand-in for the colour picker library's view, which no registry here serves. It shows a field
 * of colour cells: hue runs from left to right, and each column goes from white at the top through
 * the full hue to black at the bottom. A touch takes the colour of the cell under the finger and
 * marks it with a ring of that colour.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    private static final int COLUMNS = 36;
    private static final int ROWS = 16;

    private final Paint paint = new Paint();
    private int color = Color.WHITE;
    private float touchX = -1;
    private float touchY = -1;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The colour last touched, as an ARGB int; white until the first touch.
     */
    public int getColor() {
        return color;
    }

    private static int cellColor(int column, int row) {
        float depth = (row + 0.5f) / ROWS;
        return Color.HSVToColor(new float[] {
                360f * column / COLUMNS, Math.min(1f, 2f * depth), Math.min(1f, 2f - 2f * depth)});
    }

    private static int cell(float position, int size, int cells) {
        return Math.max(0, Math.min(cells - 1, (int) (position * cells / Math.max(1, size))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / COLUMNS;
        float cellHeight = (float) getHeight() / ROWS;
        paint.setStyle(Paint.Style.FILL);
        for (int column = 0; column < COLUMNS; column++) {
            for (int row = 0; row < ROWS; row++) {
                paint.setColor(cellColor(column, row));
                canvas.drawRect(column * cellWidth, row * cellHeight,
                        (column + 1) * cellWidth, (row + 1) * cellHeight, paint);
            }
        }
        if (touchX >= 0) {
            paint.setColor(color);
            canvas.drawCircle(touchX, touchY, 2 * cellHeight, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(touchX, touchY, 2 * cellHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        color = cellColor(cell(touchX, getWidth(), COLUMNS), cell(touchY, getHeight(), ROWS));
        invalidate();
        return true;
    }
}
