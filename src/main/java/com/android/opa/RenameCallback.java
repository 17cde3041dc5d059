package com.android.opa;

import com.parse.bb;
import com.parse.ip;
import com.parse.kf;

class RenameCallback implements bb<kf> {
	final RenameConfirmListener dialogListener;
	RenameCallback(RenameConfirmListener dialogListener){
		this.dialogListener=dialogListener;
	}
	@Override
	public void done(kf callLog, ip e) {
		if(e==null){
			callLog.a("name", (Object) dialogListener.adapter.recordName);
			dialogListener.nameView.setText(dialogListener.adapter.recordName);
			callLog.x();
		}else if(e.a()==101){

		}
	}
}
