/*
 * Turns the dashboard's image segments into banner data for display.
 */
package mm.cws.telenor.app.telemedicine.data.model

import unnamed.EplBanner
import unnamed.EplBannerItem
import unnamed.isOne

/**
 * A null imageSegment list gives banner data with an empty item list. Each segment's integer
 * linkInApp becomes the in-app flag through isOne.
 */
fun TelemedicineDashboardResponse.getEplBannerData(
): EplBanner.Data = EplBanner
    .Data(
        imageSegment
            ?.mapNotNull {
                // null segments are skipped
                it?.let { segment ->
                    EplBannerItem(
                        image = segment.image,
                        link = segment.link,
                        isInAppLink = segment.linkInApp.isOne(),
                    )
                }
            }
            .orEmpty()
    )
