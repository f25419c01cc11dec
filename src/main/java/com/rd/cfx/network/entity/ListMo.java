/*
 * Maps one page of a list and tells the pull-to-refresh frame whether more pages remain.
 */
package com.rd.cfx.network.entity;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * One page of a list.
 */
public class ListMo<T> {
    private List<T> list;
    private int page;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    /** Ends the load-more and allows more only while pages are left. */
    public void isOver(PtrFrameLayout frame) {
        if (frame == null) return;
        // On page 2 of 3 the frame keeps both modes, so load-more stays on; once page reaches
        // totalPage, for example 3 of 3, only refresh is left. The mode is set before
        // loadMoreComplete ends the current load.
        frame.setMode(page >= totalPage ? PtrFrameLayout.Mode.REFRESH : PtrFrameLayout.Mode.BOTH);
        frame.loadMoreComplete();
    }
}
