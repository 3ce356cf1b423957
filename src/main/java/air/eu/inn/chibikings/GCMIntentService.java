/*
 * Handles GCM callbacks for the sender ID from C. Registration, unregistration and error IDs go to
 * the AIR side as status events when an extension context exists, and are only logged otherwise.
 * Each pushed message is passed to C.setNotification as a server push.
 */
package air.eu.inn.chibikings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService 
{
	public GCMIntentService() {
		// GCMBaseIntentService is given the sender ID through this constructor.
		super(C.getSenderId());
	}
    
    @Override
    protected void onRegistered(Context context, String registrationId) 
    {
    	if(C.getFREContext() != null) C.dispatchStatusEvent(registrationId, C.LEVEL_REGISTER);
    	else Log.d(C.TAG, "C.FRE_CONTEXT - null");
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) 
    {
    	if(C.getFREContext() != null) C.dispatchStatusEvent(registrationId, C.LEVEL_UNREGISTER);    	
    	else Log.d(C.TAG, "C.FRE_CONTEXT - null");    	
    }

    @Override
    protected void onMessage(Context context, Intent intent) 
    {
    	Log.d(C.TAG, "Received message");
    	C.setNotification(context, intent, C.PUSH_FROM_SERVER);    	
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {}

    @Override
    public void onError(Context context, String errorId)
    {
        Log.d(C.TAG, "Received error From GCM: error (" + errorId + ").");
        if(C.getFREContext() != null) C.dispatchStatusEvent(errorId, C.LEVEL_ERROR);        
        else Log.d(C.TAG, "C.FRE_CONTEXT - null");        
    }

    // Called from the GCM library when an error occurs, but the operation may
    // be retried
    // If the error is fatal, onError() will be called.
    @Override
    protected boolean onRecoverableError(Context context, String errorId)
    {
        Log.d(C.TAG, "From GCM: recoverable error (" + errorId + ").");    	
        // Logs and then keeps the base class's retry decision.
        return super.onRecoverableError(context, errorId);
    }
}
