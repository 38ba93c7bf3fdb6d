/* Stand-in for React Native's context: a wrapper of the application that modules share. */
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(base: Context) : ContextWrapper(base)
