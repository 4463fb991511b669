package cn.zenbedex.android.payloadcore.report;

public abstract class JsonPayload
{
}
