// Stand-in for WebObjects' WOContext: the real one comes with WebObjects.
package com.webobjects.appserver;

public class WOContext {
}
