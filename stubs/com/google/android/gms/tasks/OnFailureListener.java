// Stand-in for Play services' task failure listener type (outside code), as the geolocation
// plugin uses it.
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception exception);
}
