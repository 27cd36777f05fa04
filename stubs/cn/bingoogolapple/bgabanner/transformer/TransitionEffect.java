/*
 * Stand-in for the page transition names of cn.bingoogolapple:bga-banner, which no reachable
 * registry serves. Own code written from its one caller (unnamed.BannerPageTransformer.create):
 * only the names, one for each page transformer that it makes.
 */
package cn.bingoogolapple.bgabanner.transformer;

public enum TransitionEffect {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom
}
