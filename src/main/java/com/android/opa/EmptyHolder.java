/*
 * Has no fields or methods and holds no state.
 */
package com.android.opa;

class EmptyHolder {
}
