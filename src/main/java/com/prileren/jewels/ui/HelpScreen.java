/*
 * Help menu that holds one HelpPageActor per entry of pageRegions in a clipped, non-looping pager
 * that matches the 379 by 501 content area, with a page indicator under it. showPage jumps the
 * pager directly.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.pager.PageIndicator;
import com.prileren.jewels.pager.PagedScrollView;

public class HelpScreen extends BaseMenuScreen {
    /**
     * For each page, the x,y offset of each frame; adding a page needs an entry here plus matching
     * atlas frames.
     */
    static int[][][] pageRegions = { { { 26, 306 }, { 32, 128 } }, { { 24, 326 }, { 21, 48 } }, { { 11, 334 }, { 26, 88 } } };
    private PagedScrollView pager;
    private PageIndicator pageIndicator;

    public HelpScreen() {
        setBackgroundId(2);

        pager = new PagedScrollView(379, 501);
        pager.setClipping(true);
        pager.setLooping(false);

        for (int i = 0; i < pageRegions.length; ++i) {
            pager.addPage(new HelpPageActor(i));
        }

        addContent(pager);

        pageIndicator = new PageIndicator(pager);
        pageIndicator.a(189.0F, 16.0F);
        addContent(pageIndicator);
    }

    public void showPage(int page) {
        pager.setCurrentPage(page);
    }

    @Override
    protected String getTitleName() {
        return "help";
    }
}
