/*
 * Keeps the free rectangles left after cutting given rectangles out of a 480 by 800 area, and
 * fills only those when drawn. splitFreeRegions starts from that single region and splits it by
 * each cut in turn. The draw override fills every entry between beginBackdrop and endBackdrop.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.utils.a_2;

/**
 * Overlay that is drawn only outside the given rectangles.
 */
public class FreeRectGroup extends FadeOverlay {
	private a_2<ag> rectangles = new a_2<>(false, 16);

	public FreeRectGroup() {
		super();
	}

	public FreeRectGroup(float alpha) {
		super(alpha);
	}
	
	public void splitFreeRegions(ag[] cuts) {
		a_2<ag> rectangles = this.rectangles;
		rectangles.c();
		rectangles.a(new ag(0, 0, 480, 800));
		
		a_2<ag> tmpList = new a_2<>();
		for (ag cut : cuts) {
			for (int i = 0, len = rectangles.b; i < len; i++) {
				ag c = rectangles.a(i);

				// Intersection

				float l1 = c.c, b1 = c.d, r1 = l1 + c.e, t1 = b1 + c.f;
				float l2 = cut.c, b2 = cut.d, h2 = cut.f, r2 = l2 + cut.e, t2 = b2 + h2;

				// The tests are strict, so a region that only shares an edge with the cut stays
				// whole.
				if (l1 < r2 && l2 < r1 && b1 < t2 && b2 < t1) { // Intersects
					rectangles.b(i);
					// i and len step back so the next pass reads the same index. The pieces go to
					// tmpList, so this cut never tests them.
					i--;
					len--;

					if (l2 < l1) {
						l2 = l1;
					}
					if (r2 > r1) {
						r2 = r1;
					}
					if (b2 < b1) {
						h2 = t2 - b1;
						b2 = b1;
					}
					if (t2 > t1) {
						h2 = t1 - b2;
						t2 = t1;
					}

					// Cutting 100,200,50,60 from 0,0,480,800 gives 0,0,480,200 below,
					// 0,260,480,540 above, 0,200,100,60 on the left and 150,200,330,60 on the
					// right. The side pieces span only the clamped cut height, so no two pieces
					// overlap.
					if (b2 > b1) {
						tmpList.a(new ag(l1, b1, c.e, b2 - b1));
					}
					if (t2 < t1) {
						tmpList.a(new ag(l1, t2, c.e, t1 - t2));
					}
					if (l2 > l1) {
						tmpList.a(new ag(l1, b2, l2 - l1, h2));
					}
					if (r2 < r1) {
						tmpList.a(new ag(r2, b2, r1 - r2, h2));
					}
				}
			}
			
			rectangles.a(tmpList);
			tmpList.c();
		}
	}

	@Override
	public void a(i batch, float parentAlpha) {
		this.beginBackdrop(batch, parentAlpha);
		for (ag c : rectangles) {
			this.fillRect(c.c, c.d, c.e, c.f);
		}
		this.endBackdrop(batch);
	}
}
