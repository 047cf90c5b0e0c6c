package com.landaren.designsforcricutspace.helpers

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

class AWSClient {

    /**
     * Stays null until initClient runs, so callers must initialize it first.
     */
    var s3Client: AmazonS3Client? = null

    companion object{
        val shared = AWSClient()
        const val defaultBucket = "abtechsdk"
    }

    fun initClient(context: Context) {
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "IDENTITY_POOL_ID_PLACEHOLDER",  // 識別プールのID
            Regions.US_EAST_2  // リージョン
        )
        // The region here matches the credentials provider's US_EAST_2.
        s3Client = AmazonS3Client(credentialsProvider, Region.getRegion("us-east-2"))
        // The setting s3.endpoint points the client at another S3 server, such as a local one.
        System.getProperty("s3.endpoint")?.let { s3Client?.setEndpoint(it) }
    }
}
