/*
 * Receiver interface: implementers accept a SearchQuery and a separate result object.
 */
package unnamed;

public interface SearchResultSink {
    void deliverQuery(SearchQuery query);

    void deliverResult(vk7 result);
}
