/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.model;

/**
 * Where a tapped ad leads back to; the placeholder ads lead nowhere.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
