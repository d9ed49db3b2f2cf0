/*
 * Declares callbacks for opening the important-info and terms-of-service screens.
 */
package cardless.atm

internal interface InfoScreenCallbacks {

	fun showImportantInfo()

	fun showTermsOfService()
}
