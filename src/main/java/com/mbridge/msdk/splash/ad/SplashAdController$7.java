/*
 * Listener that links one campaign and its index to the splash controller: a ready native view is
 * installed in the controller's splash view and shown, while an error goes to the controller's
 * load-error handling with that index.
 */
package com.mbridge.msdk.splash.ad;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.splash.listener.SplashViewListener;

final class SplashAdController$7 implements SplashViewListener {
   final SplashAdController controller;
   final CampaignEx campaign;
   final int index;

   SplashAdController$7(SplashAdController controller, CampaignEx campaign, int index) {
      this.controller = controller;
      this.campaign = campaign;
      this.index = index;
   }

   @Override
   public final void onNativeViewReady(View view) {
      // With no splash view on the controller, the ready view is dropped and nothing is shown.
      if(this.controller.splashView != null) {
         this.controller.splashView.setDynamicView(true);
         this.controller.splashView.setSplashNativeView(view);
         this.controller.showSplashNativeView(this.campaign, this.index);
      }

   }

   @Override
   public final void onError(String message) {
      // The unit id is read from the controller when the error arrives.
      this.controller.handleLoadError(message, this.controller.unitId, this.index);
   }
}
