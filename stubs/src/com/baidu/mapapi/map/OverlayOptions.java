package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): what can be put on the map.
 */
public abstract class OverlayOptions {
}
