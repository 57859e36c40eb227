// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.shared.util.http): HttpClient, DefaultHttpClient — only
// constructed by the app and handed to AssetRetriever / DefaultPublicationParser (no remote publications are opened).
package org.readium.r2.shared.util.http

interface HttpClient

class DefaultHttpClient : HttpClient
