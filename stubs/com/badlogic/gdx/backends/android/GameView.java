// Stand-in for the Android backend's view and input: the game's content view; its touches and the
// activity's key events go to the current input processor (view pixels, y down).
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

class GameView extends View implements Input {
    private final AndroidGraphics graphics;
    private InputProcessor processor;
    private boolean catchBack;

    GameView(Context context, AndroidGraphics graphics) {
        super(context);
        this.graphics = graphics;
    }

    @Override
    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != graphics.getWidth() || h != graphics.getHeight()) {
            graphics.resize(w, h);
        }
    }

    /**
     * Touches reach the processor at once, on the UI thread, unlike libGDX, which queues input
     * events and hands them to the processor at the next frame.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (processor != null) {
                    processor.a_((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    if (processor != null) {
                        processor.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (processor != null) {
                    processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                }
                break;
        }
        return true;
    }

    /** Hands a key event to the processor; true when the activity must not act on it. */
    boolean onKey(KeyEvent event) {
        // Android's key codes are the game's, except escape.
        int keycode = event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE ? 131 : event.getKeyCode();
        if (processor != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                processor.a(keycode);
                int character = event.getUnicodeChar();
                if (character != 0 && processor != null) {
                    processor.a((char) character);
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                processor.b(keycode);
            }
        }
        return keycode == KeyEvent.KEYCODE_BACK && catchBack;
    }
}
