/*
 * Static setter that stores a ServiceAnalytics object into NetworkComplainActivity's
 * servicesAnalytics field. The class implements MembersInjector but, being abstract, offers only
 * this static method.
 */
package unnamed;

import mm.cws.telenor.app.networkComplain.NetworkComplainActivity;
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics;

public abstract class NetworkComplainInjector implements dagger.MembersInjector<NetworkComplainActivity> {

	public static void injectCleverTap(NetworkComplainActivity instance, ServiceAnalytics servicesAnalytics) {
		instance.servicesAnalytics = servicesAnalytics;
	}

}
