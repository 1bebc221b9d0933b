// Stand-in for WebObjects' WOActionResults: the real one comes with WebObjects.
package com.webobjects.appserver;

public interface WOActionResults {
}
