package com.mbridge.msdk.splash.ad;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.splash.listener.SplashViewListener;

final class SplashAdController$7 implements SplashViewListener {
   final SplashAdController controller;
   final CampaignEx val$campaign;
   final int val$index;

   SplashAdController$7(SplashAdController controller, CampaignEx campaign, int index) {
      this.controller = controller;
      this.val$campaign = campaign;
      this.val$index = index;
   }

   @Override
   public final void onNativeViewReady(View view) {
      // If splashView is null, the ready view is dropped and nothing is shown or reported.
      if(this.controller.splashView != null) {
         this.controller.splashView.setDynamicView(true);
         this.controller.splashView.setSplashNativeView(view);
         this.controller.showSplashNativeView(this.val$campaign, this.val$index);
      }

   }

   @Override
   public final void onError(String message) {
      SplashAdController adController = this.controller;
      // Errors are reported under the controller's unit id, with the same index the view would
      // have used.
      adController.handleLoadError(message, adController.unitId, this.val$index);
   }
}
