// Stand-in for the legacy ad service's request (com.google.ads), which can't be had here: it carries nothing.
package com.google.ads;

public class AdRequest {
}
