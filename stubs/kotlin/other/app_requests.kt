/* Stand-in for a toolkit request type under the scrambled name app.requests.Request (cast only). */
package app.requests

interface Request
