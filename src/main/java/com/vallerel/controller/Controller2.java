/*
 * Adapts a bound controller service to IControllerService2. The object in ai is cast to that
 * interface, and each method forwards its call and swallows RemoteException. Queries return a
 * fixed fallback when ai is null or the call fails, and commands silently do nothing, so a caller
 * cannot tell a failure from a real result of the same value.
 */
package com.vallerel.controller;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

final class Controller2
  extends a
{
  /**
   * Instances come only from getInstance, which builds a new one on each call.
   */
  private Controller2(Context paramContext)
  {
    super(paramContext);
  }
  
  /**
   * Returns the service's result, or 0.0f when ai is null or the remote call fails.
   */
  private float b(int paramInt1, int paramInt2)
  {
    if (this.ai != null) {
      try
      {
        float f = ((IControllerService2)this.ai).b(paramInt1, paramInt2);
        return f;
      }
      catch (RemoteException localRemoteException) {}
    }
    return 0.0F;
  }
  
  private int c(int paramInt1, int paramInt2)
  {
    if (this.ai != null) {
      try
      {
        int i = ((IControllerService2)this.ai).a(paramInt1, paramInt2);
        return i;
      }
      catch (RemoteException localRemoteException) {}
    }
    // Unlike b and d, the fallback here is 1 rather than 0.
    return 1;
  }
  
  private static IControllerService2 getControllerServiceInterface(IBinder paramIBinder)
  {
    return IControllerService2.Stub.asInterface(paramIBinder);
  }
  
  private int d(int paramInt1, int paramInt2)
  {
    if (this.ai != null) {
      try
      {
        int i = ((IControllerService2)this.ai).c(paramInt1, paramInt2);
        return i;
      }
      catch (RemoteException localRemoteException) {}
    }
    return 0;
  }
  
  public static final Controller2 getInstance(Context paramContext)
  {
    return new Controller2(paramContext);
  }
  
  @Override
  final IControllerListener.Stub a()
  {
    return new b(this);
  }
  
  @Override
  final Object a(IBinder paramIBinder)
  {
    return IControllerService2.Stub.asInterface(paramIBinder);
  }
  
  @Override
  final IControllerMonitor.Stub b()
  {
    return new c(this);
  }
  
  @Override
  final void c()
  {
    // Sends ab with ad only when both ah and ai are set; d() does the same with ac.
    if ((this.ah != null) && (this.ai != null)) {
      try
      {
        ((IControllerService2)this.ai).a(this.ab, this.ad);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
  
  @Override
  final void d()
  {
    if ((this.ah != null) && (this.ai != null)) {
      try
      {
        ((IControllerService2)this.ai).a(this.ac, this.ad);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
  
  @Override
  final void a(int paramInt1, int paramInt2)
  {
    // The first argument passed to the service is always the constant 1; paramInt1 is not used.
    if (this.ai != null) {
      try
      {
        ((IControllerService2)this.ai).d(1, paramInt2);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
  
  @Override
  final void e()
  {
    // Requires both ag and ai, while f() below checks only ai before sending ac with ad.
    if ((this.ag != null) && (this.ai != null)) {
      try
      {
        ((IControllerService2)this.ai).b(this.ab, this.ad);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
  
  @Override
  final void f()
  {
    if (this.ai != null) {
      try
      {
        ((IControllerService2)this.ai).b(this.ac, this.ad);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
}
