// Stand-in for the engine's ScissorStack (obfuscated name `n`): clip rectangles in view pixels,
// each pushed one cut to the one below. Nothing is drawn, so the clip only narrows the stack. Own
// code written from the project's calls.
package com.badlogic.gdx.e.a.c;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ag;

public class n {

    private static final ArrayList<ag> scissors = new ArrayList<ag>();

    /** pushScissors: false when nothing of it is left inside the current clip */
    public static boolean a(ag scissor) {
        float x = scissor.c, y = scissor.d, right = x + scissor.e, top = y + scissor.f;
        if (!scissors.isEmpty()) {
            ag parent = scissors.get(scissors.size() - 1);
            x = Math.max(x, parent.c);
            y = Math.max(y, parent.d);
            right = Math.min(right, parent.c + parent.e);
            top = Math.min(top, parent.d + parent.f);
        }
        if (right - x < 1 || top - y < 1) {
            return false;
        }
        scissors.add(new ag(x, y, right - x, top - y));
        return true;
    }

    /** popScissors */
    public static ag a() {
        return scissors.remove(scissors.size() - 1);
    }

    /** calculateScissors: the area, under the batch transform, in view pixels */
    public static void a(OrthographicCamera camera, Matrix4 batchTransform, ag area, ag scissor) {
        float[] corner1 = project(camera, batchTransform, area.c, area.d);
        float[] corner2 = project(camera, batchTransform, area.c + area.e, area.d + area.f);
        scissor.a(Math.min(corner1[0], corner2[0]), Math.min(corner1[1], corner2[1]),
                Math.abs(corner2[0] - corner1[0]), Math.abs(corner2[1] - corner1[1]));
    }

    private static float[] project(OrthographicCamera camera, Matrix4 transform, float x, float y) {
        float[] t = transform.val;
        float wx = t[0] * x + t[4] * y + t[12];
        float wy = t[1] * x + t[5] * y + t[13];
        float[] c = camera.f.val;
        float w = c[3] * wx + c[7] * wy + c[15];
        float nx = (c[0] * wx + c[4] * wy + c[12]) / w;
        float ny = (c[1] * wx + c[5] * wy + c[13]) / w;
        return new float[] { (nx + 1) / 2 * h.b.getWidth(), (ny + 1) / 2 * h.b.getHeight() };
    }
}
