/*
 * Client-side RMI stub that sends each MediaFileParserInterface call through the inherited
 * RemoteRef. The static block looks up both interface Method objects once, at class load. Each
 * method wraps its argument in an Object array and passes it to ref.invoke together with a fixed
 * long. It then casts the returned Object to the declared metadata type.
 */
package talnovan.core;

import lordetor.hoavk.MetadataAudio;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class MediaFileParserImpl_Stub
    extends RemoteStub
    implements MediaFileParserInterface, Remote
{
    private static final long serialVersionUID = 2;
    
    private static Method $method_readMetadataAudio_0;
    
    private static Method $method_readMetadataVideo_1;
    
    static {
	try {
	    $method_readMetadataAudio_0 = talnovan.core.MediaFileParserInterface.class.getMethod("readMetadataAudio", new Class[] {String.class});
	    $method_readMetadataVideo_1 = talnovan.core.MediaFileParserInterface.class.getMethod("readMetadataVideo", new Class[] {String.class});
	} catch (NoSuchMethodException e) {
	    // Rethrowing as an Error makes class initialization fail, so the stub cannot load against
	    // an interface that lacks either method.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public MediaFileParserImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of readMetadataAudio(String)
    public MetadataAudio readMetadataAudio(String $param_String_1)
	throws RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_readMetadataAudio_0, new Object[] {$param_String_1}, 3918966911927443301L);
	    // A reply of another type throws ClassCastException, which the RuntimeException branch
	    // passes on unchanged.
	    return ((MetadataAudio) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // The interface declares only RemoteException, so any other checked exception is wrapped
	    // to keep the method signature.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMetadataVideo(String)
    public MetadataVideo readMetadataVideo(String $param_String_1)
	throws RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_readMetadataVideo_1, new Object[] {$param_String_1}, -1068822347898507883L);
	    return ((MetadataVideo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
