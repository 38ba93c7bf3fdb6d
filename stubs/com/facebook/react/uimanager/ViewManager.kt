/* Stand-in for React Native's ViewManager type; this app supplies none. */
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
