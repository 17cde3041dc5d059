package com.android.opa;

class ReloadTask extends HttpPostTask {
    final PhoneInfoCallback owner;
    ReloadTask (PhoneInfoCallback owner)
    {
        this.owner= owner;
    }
    @Override
    protected Void post(Void... args) {
        owner.phone.uploadProfilePhoto(this);
        return null;
    }
}
