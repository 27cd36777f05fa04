package com.solbetix.ofdview.document.models;

/**
 * One annotation filter of a page render (part of the stand-in for the reader's document engine):
 * the annotations of one user (creator id). The lists a render call takes are the annotation
 * types to draw and the users whose annotations alone are drawn.
 */
public class AType {

    private final String userId;

    public AType(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
