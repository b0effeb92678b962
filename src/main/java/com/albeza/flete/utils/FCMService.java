package com.albeza.flete.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.albeza.flete.R;
import com.albeza.flete.activity.ChatActivity;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.eventbus.EventRequestCreated;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.MessageNotification;
import com.albeza.flete.models.NotificationItem;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

public class FCMService extends FirebaseMessagingService {

    public static final String CHANNEL_ID = "FleteAppNotification_v2";
    public static final String NEW_SERVICE_CHANNEL_ID = "FleteAppNewService_v2";
    private static final String TAG = "FCMService";
    /**
     * Each kind uses a fixed id, so a new notification replaces the previous one of the same kind
     * instead of stacking. The two kinds never replace each other.
     */
    private static final int NOTIFICATION_ID = 12345678;
    private static final int NEW_SERVICE_NOTIFICATION_ID = 87654321;
    private MediaPlayer mediaPlayer;

    /**
     * The subscription runs asynchronously. The outcome is only logged and never retried.
     */
    public static void subscribeToFirebaseTopic(String topic) {

        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = "Subscribed to topic.";
                    if (!task.isSuccessful()) {
                        msg = "Topic Subscription failed.";
                    }
                    Log.d(TAG, msg);
                });
    }

    public static void unSubscribeToFirebaseTopic(String topic) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = "unsubscribed to topic.";
                    if (!task.isSuccessful()) {
                        msg = "Topic unsubscribe failed.";
                    }
                    Log.d(TAG, msg);
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "FCMService onCreate: configurando canales con sonido alert.mp3");

        // Asegurar que los canales de notificación estén configurados correctamente desde el inicio
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes the older unversioned channel ids and rebuilds the current ones, so only the
            // alert-sound channels remain.
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Eliminar canales anteriores
            mNotificationManager.deleteNotificationChannel("FleteAppNotification");
            mNotificationManager.deleteNotificationChannel("FleteAppNewService");
            mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
            mNotificationManager.deleteNotificationChannel(NEW_SERVICE_CHANNEL_ID);

            // URI para el sonido alert.mp3
            Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + getPackageName() + "/" + R.raw.alert);

            // Alarm usage routes the channel sound as an alarm rather than as a plain
            // notification.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .build();

            // Canal principal (para notificaciones de viaje)
            NotificationChannel mainChannel = new NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.go_flet_trips_alert),
                    NotificationManager.IMPORTANCE_HIGH);
            mainChannel.setDescription(getString(R.string.important_alerts_about_trips));
            mainChannel.enableVibration(true);
            // The pattern is delay, on, off, on in ms: vibrate at once for 500, pause 200, vibrate
            // 500, 1200 ms in total.
            mainChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            mainChannel.enableLights(true);
            mainChannel.setSound(soundUri, audioAttributes);
            mainChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mainChannel);

            // Canal para nuevos servicios
            NotificationChannel newServiceChannel = new NotificationChannel(
                    NEW_SERVICE_CHANNEL_ID,
                    "Nuevos Servicios",
                    NotificationManager.IMPORTANCE_HIGH);
            newServiceChannel.setDescription("Notificaciones de nuevos servicios disponibles");
            newServiceChannel.enableVibration(true);
            newServiceChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            newServiceChannel.enableLights(true);
            newServiceChannel.setSound(soundUri, audioAttributes);
            newServiceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(newServiceChannel);

            Log.d(TAG, "Canales de notificación configurados con sonido alert.mp3");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Intent intent;
        String channelId = CHANNEL_ID;

        // Obtener el NotificationManager una sola vez
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // SIEMPRE recrear los canales de notificación (sin condiciones)
        // para garantizar que utilicen el sonido alert.mp3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LIMPIAR los canales existentes para forzar la recreación
            mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
            // A channel's sound and importance cannot be changed by the app once it exists, so the
            // channels are deleted before being created again with the alert sound.
            mNotificationManager.deleteNotificationChannel(NEW_SERVICE_CHANNEL_ID);
            
            // URI para el sonido alert.mp3
            Uri alertSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + 
                    "://" + getPackageName() + "/" + R.raw.alert);
            
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM) // Usar ALARM para asegurar que se reproduzca
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .build();

            // Canal principal (para notificaciones de viaje)
            NotificationChannel mainChannel = new NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.go_flet_trips_alert),
                    NotificationManager.IMPORTANCE_HIGH);
            mainChannel.setDescription(getString(R.string.important_alerts_about_trips));
            mainChannel.enableVibration(true);
            mainChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            mainChannel.enableLights(true);
            mainChannel.setSound(alertSoundUri, audioAttributes);
            mainChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mainChannel);

            // Canal para nuevos servicios
            NotificationChannel newServiceChannel = new NotificationChannel(
                    NEW_SERVICE_CHANNEL_ID,
                    "Nuevos Servicios",
                    NotificationManager.IMPORTANCE_HIGH);
            newServiceChannel.setDescription("Notificaciones de nuevos servicios disponibles");
            newServiceChannel.enableVibration(true);
            newServiceChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            newServiceChannel.enableLights(true);
            newServiceChannel.setSound(alertSoundUri, audioAttributes);
            newServiceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(newServiceChannel);
            
            Log.d(TAG, "Canales de notificación recreados con sonido alert.mp3 forzado para esta notificación");
        }

        // Starts on CHANNEL_ID. The builder is replaced only for request_created, which also
        // switches the channel and id.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);

        // This default tap target survives only when the message has no data payload, because any
        // data payload clears it below.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);

        int notificationId = NOTIFICATION_ID;

        if (remoteMessage.getData().size() > 0) {
            // From here a tap target exists only if a data_key branch sets one. A data payload
            // without data_key posts a notification with no content intent.
            contentPendingIntent = null;

            if (remoteMessage.getData().get("data_key") != null) {

                if (remoteMessage.getData().get("data_key").equals("new_message")) {
                    Intent chatIntent =  new Intent(this, ChatActivity.class);
                    chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // data_value must be MessageNotification JSON with a non-null user. A missing
                    // value or user throws here, before any notification is shown.
                    MessageNotification msg = new Gson().fromJson(remoteMessage.getData().get("data_value"), MessageNotification.class);

                    chatIntent.putExtra("user", msg.getUser().toString());
                    chatIntent.putExtra("request_id", msg.getRequestId());

                    contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                            chatIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    // Actualizar la lista de mensajes
                    Intent intentMsg = new Intent("com.albeza.flete.chat");
                    // Lets an open chat screen refresh. The broadcast carries only the user, not
                    // the message itself.
                    intentMsg.putExtra("user", msg.getUser().toString());
                    intentMsg.setPackage(getPackageName());
                    sendBroadcast(intentMsg);
                } else if (remoteMessage.getData().get("data_key").equals("request_created")) {
                    // Handle request_created notification
                    String requestId = remoteMessage.getData().get("data_value");
                    
                    // Dispatch event for new service
                    EventRequestCreated event = new EventRequestCreated(requestId);
                    // The event is posted before the notification is built, so in-app listeners
                    // get the request id whatever happens to the notification.
                    GlobalBus.getBus().post(event);
                    
                    Log.d(TAG, "Received request_created notification, dispatching event");
                    
                    // Use high priority channel for new service notifications
                    channelId = NEW_SERVICE_CHANNEL_ID;
                    notificationId = NEW_SERVICE_NOTIFICATION_ID;
                    // The channel is fixed when the builder is constructed, so a new builder is
                    // needed. Nothing set on the previous builder carries over.
                    mBuilder = new NotificationCompat.Builder(this, channelId);
                    
                    // Create an intent that will show the notification and launch the app
                    Intent newServiceIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    // NEW_TASK lets the activity start from a service context. CLEAR_TOP reuses an
                    // existing HomeActivity instance if one is on the stack.
                    newServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    newServiceIntent.putExtra("data_key", remoteMessage.getData().get("data_key"));
                    newServiceIntent.putExtra("data_value", requestId);
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // request code 1001, so a tap always carries the latest request id.
                    newServiceIntent.putExtra("notification_type", "new_service");
                    
                    // Use a different request code to ensure it's not reusing the previous intent
                    contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1001, 
                            newServiceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    
                    // Configure builder for maximum visibility (alerta por vibración y sonido)
                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setAutoCancel(false)
                            .setOngoing(true);
                    
                    // Ongoing together with no auto-cancel means the user can neither swipe nor
                    // tap this notification away. It stays until code cancels it or it is replaced
                    // under the same id.
                    String contentTitle = remoteMessage.getData().get("title");
                    String contentText = remoteMessage.getData().get("body");
                    
                    // Solo usamos valores por defecto si no hay datos en la notificación remota
                    if (contentTitle == null || contentTitle.isEmpty()) {
                        contentTitle = "¡Nuevo servicio disponible!";
                    }
                    
                    if (contentText == null || contentText.isEmpty()) {
                        contentText = "Tienes un nuevo servicio disponible. Toca para ver los detalles.";
                    }
                    
                    mBuilder.setContentTitle(contentTitle);
                    mBuilder.setContentText(contentText);
                } else {
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data_key", remoteMessage.getData().get("data_key"));
                    intent.putExtra("data_value", remoteMessage.getData().get("data_value"));
                    contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                            intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Store the notification in Prefs
                NotificationItem notificationItem = new NotificationItem(remoteMessage.getData().get("data_key"),
                        remoteMessage.getData().get("data_value"), notificationId);

                // This is saved only when data_key is present. It stores the key, the value and
                // the id of the notification shown for it.
                Preferences.getInstance().put(getBaseContext(), "pending_intent", notificationItem.toString());
            }


            // Only override title/text for non-request_created notifications
            // For data messages the title and body come from the data map, not from the
            // notification payload. Missing keys leave them null.
            if (!"request_created".equals(remoteMessage.getData().get("data_key"))) {
                mBuilder.setContentTitle(remoteMessage.getData().get("title"));
                mBuilder.setContentText(remoteMessage.getData().get("body"));
            }

        } else if (remoteMessage.getNotification() != null) {
            // This branch handles notification-only messages, which FCM passes here only while the
            // app is in the foreground.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            mBuilder.setContentText(remoteMessage.getNotification().getBody());
        }

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_app));
        mBuilder.setSmallIcon(R.drawable.ic_notification);


        // Set priority
        if (!channelId.equals(NEW_SERVICE_CHANNEL_ID)) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setAutoCancel(false);
        }
        
        // Asegurarnos de que el sonido sea el correcto
        Log.d(TAG, "Forzando el uso de alert.mp3 para todas las notificaciones");
        
        // URI para el sonido alert.mp3
        Uri alertSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + 
                "://" + getPackageName() + "/" + R.raw.alert);
                
        // Forzar el sonido explícitamente para asegurar que no sea el predeterminado
        // Esto es clave para evitar que se use el sonido de notificación del sistema
        mBuilder.setSound(alertSoundUri);
        mBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        // Priority and category only take effect before O. From O on, the channel importance
        // governs.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        
        // IMPORTANTE: Estas configuraciones son críticas para evitar el uso del sonido predeterminado
        mBuilder.setDefaults(0); // Desactivar TODOS los sonidos predeterminados
        mBuilder.setVibrate(new long[]{0, 500, 200, 500}); // Usar vibración personalizada
        
        // Recrear el canal en uso con el sonido alert.mp3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_ALARM) // Usar ALARM para asegurar
                    .build();
                    
            // Si ya existe el canal, podríamos necesitar borrarlo y recrearlo
            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
            if (channel != null) {
                mNotificationManager.deleteNotificationChannel(channelId);
            }
            
            // Crear/recrear el canal con el sonido correcto
            NotificationChannel newChannel = new NotificationChannel(
                channelId,
                "Alertas de Flete",
                NotificationManager.IMPORTANCE_HIGH);
            newChannel.setDescription("Notificaciones importantes que requieren atención inmediata");
            newChannel.enableVibration(true);
            newChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            newChannel.enableLights(true);
            newChannel.setSound(alertSoundUri, audioAttributes);
            newChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            newChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            
            mNotificationManager.createNotificationChannel(newChannel);
            
            // Usar el canal recreado
            mBuilder.setChannelId(channelId);
        }
        
        // Reproducir el sonido directamente también, después de un breve retraso
        // para asegurarnos de que la notificación aparezca primero
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread about 300 ms after scheduling, in addition to the channel
            // sound, so the two may overlap.
            playAlertSound();
        }, 300);
        
        if (contentPendingIntent != null) {
            mBuilder.setContentIntent(contentPendingIntent);
        }

        mBuilder.setChannelId(channelId);
        Notification mNotification = mBuilder.build();
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the shade
        // is opened. The builder has no setter for it, so it is set on the built object.
        mNotification.flags |= Notification.FLAG_INSISTENT;

        if (mNotificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Especificar el sonido explícitamente para esta notificación y este canal
                String newChannelId = channelId.equals(NEW_SERVICE_CHANNEL_ID) ? channelId : "FleteAppNotification_v2_alert";
                
                mNotificationManager.deleteNotificationChannel(newChannelId);
                NotificationChannel nChannel = new NotificationChannel(
                        newChannelId,
                        "Alertas Importantes",
                        NotificationManager.IMPORTANCE_HIGH);
                nChannel.setDescription("Notificaciones importantes que requieren atención inmediata");
                nChannel.enableVibration(true);
                nChannel.setVibrationPattern(new long[]{0, 500, 200, 500, 200, 500});
                nChannel.enableLights(true);
                
                // Configurar el sonido explícitamente - CRÍTICO para evitar el sonido predeterminado
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                        .setUsage(AudioAttributes.USAGE_ALARM) // ALARM para que se escuche incluso en modo silencioso
                        .build();
                
                // Reasegurarnos de que el canal tiene el sonido alert.mp3 correcto
                nChannel.setSound(alertSoundUri, attributes);
                nChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                nChannel.setImportance(NotificationManager.IMPORTANCE_HIGH); 
                
                mNotificationManager.createNotificationChannel(nChannel);
                
                // Configurar el builder con el canal correcto
                mBuilder.setChannelId(newChannelId);
                // Configurar el builder para no usar sonido predeterminado
                mBuilder.setDefaults(0);
                
                // Reconstruir la notificación para asegurar que use el nuevo sonido
                mNotification = mBuilder.build();
                // The build above still carried the old channel id. Rebuilding applies the new
                // one, and the insistent flag must be set again because this is a new Notification
                // object.
                mNotification.flags |= Notification.FLAG_INSISTENT;
            }

            // Display the notification
            mNotificationManager.notify(notificationId, mNotification);
            
            // Logs channelId, which on O and later may differ from the "_alert" channel actually
            // used.
            Log.d(TAG, "Notification sent with ID: " + notificationId + " and channel: " + channelId + 
                  " with sound: alert.mp3");
        }
    }


    /**
     * This method is called by the FCM when a new token is available for the app
     *
     * @param token string set by the FCM server.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // Sends the refreshed token to the server without a dialog, because a service has no
        // screen to show one on.
        FleteNetworkHelper.getInstanceWithoutDialog(this).updateToken(token);
    }
    
    /**
     * Método para reproducir el sonido alert.mp3 directamente
     */
    private void playAlertSound() {
        // Any previous player is stopped and released first, so only one alert plays at a time and
        // its resources are freed.
        try {
            // Liberar el MediaPlayer anterior si existe
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            
            // Crear un nuevo MediaPlayer con el sonido alert.mp3
            mediaPlayer = MediaPlayer.create(this, R.raw.alert);
            
            // create returns null when the resource cannot be loaded, and then only the
            // notification's own sound plays.
            if (mediaPlayer != null) {
                // Configurar el volumen al máximo
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setVolume(1.0f, 1.0f);
                
                // Liberar recursos cuando termine la reproducción
                mediaPlayer.setOnCompletionListener(mp -> {
                    // Releases through the field and clears it, so the next call does not release
                    // the same player again.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                });
                
                // Iniciar la reproducción
                mediaPlayer.start();
                Log.d(TAG, "Alert sound (alert.mp3) played directly via MediaPlayer");
            } else {
                Log.e(TAG, "Could not create MediaPlayer for alert.mp3");
            }
        } catch (Exception e) {
            // Failures are only logged, so a playback error never stops the notification.
            Log.e(TAG, "Error playing alert sound: " + e.getMessage());
        }
    }
}
