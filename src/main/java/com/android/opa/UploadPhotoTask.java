/*
 * HttpPostTask whose background step hands itself to uploadProfilePhoto on the owner's phone
 * instead of posting params.
 */
package com.android.opa;

class UploadPhotoTask extends HttpPostTask {
    final PhoneInfoCallback owner;
    UploadPhotoTask (PhoneInfoCallback owner)
    {
        this.owner= owner;
    }
    @Override
    protected Void post(Void... args) {
        owner.phone.uploadProfilePhoto(this);
        return null;
    }
}
