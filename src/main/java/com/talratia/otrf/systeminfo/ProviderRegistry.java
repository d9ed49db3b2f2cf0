/*
 * A singleton that maps prefix strings to ContextProvider instances, all sharing one
 * TemplateResolver, by default ReflectFieldResolver. getInstance builds it once under lock and
 * registers five providers. resolveProperty sends a request to the provider for its prefix.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;

import java.util.HashMap;

import com.talratia.otrf.strings.StringConstants;

public final class ProviderRegistry
{
	private static ProviderRegistry instance;
	private static Object lock = new Object();
	private HashMap<String, ContextProvider> providers = new HashMap<String, ContextProvider>();
	private TemplateResolver resolver = new ReflectFieldResolver();

	private ProviderRegistry() {
	}

	private static ProviderRegistry getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new ProviderRegistry();
				// instance is already assigned and the lock is reentrant, so this call returns the
				// same object at once.
				ProviderRegistry registry = getInstance(context);

				// register uses HashMap.put, so registering an existing prefix replaces its
				// provider.
				registry.register(StringConstants.constant2.j(), new PackageInfoProvider(context));
	            registry.register(StringConstants.constant3.j(), new TelephonyProvider(context));
	            registry.register(StringConstants.constant4.j(), new CertificateProvider(context));
	            registry.register(StringConstants.constant5.j(), new BuildFieldProvider(context));
	            registry.register(StringConstants.constant6.j(), new AccessibilityServiceProvider(context));
			}
		}

		// context is used only on the first call, and later calls ignore it.
		return instance;
	}

	private void setResolver(TemplateResolver resolver)
	{
		this.resolver = resolver;
	}

	private void register(String prefix, ContextProvider provider)
	{
		this.providers.put(prefix, provider);
	}

	private String resolveProperty(String prefix, String name, String expression)
	{
		String res = "";
		ContextProvider provider = this.providers.get(prefix);
		if (provider != null) {
			// The third argument of this method is the lookup key, such as a package name, and the
			// second is the field expression rendered on the result. An unknown prefix gives "".
			res = provider.resolve(this.resolver, name, expression);
		}
		return res;
	}
}
