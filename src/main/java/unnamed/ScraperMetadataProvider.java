/*
 * Package-private interface with one method that supplies a SuspendDispatcher2.
 */
package unnamed;

interface ScraperMetadataProvider {

    SuspendDispatcher2 scraperMetadataRepository();
}
